// Stand-in for the support SQLite library's database over the platform's SQLiteDatabase.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    /**
     * Public here, while the library keeps this delegate field private.
     */
    public final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        this.mDelegate = database;
    }

    @Override
    public Cursor query(String sql) {
        return mDelegate.rawQuery(sql, null);
    }

    @Override
    public void execSQL(String sql) {
        mDelegate.execSQL(sql);
    }
}
