// Stand-in for the support SQLite library's database over the platform's SQLiteDatabase.
package b.t.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class c_2 implements b.t.a.b_2 {
    public final SQLiteDatabase b;

    public c_2(SQLiteDatabase database) {
        this.b = database;
    }

    @Override
    public Cursor b(String sql) {
        return b.rawQuery(sql, null);
    }
}
