// Stand-in for the support SQLite library's compiled statement, over the platform's SQLiteStatement.
package b.t.a;

import android.database.sqlite.SQLiteStatement;

public class f_2 {
    public final SQLiteStatement statement;

    public f_2(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void a(int index) {
        statement.bindNull(index);
    }

    public void a(int index, long value) {
        statement.bindLong(index, value);
    }

    public void a(int index, String value) {
        statement.bindString(index, value);
    }
}
