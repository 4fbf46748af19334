// Stand-in for the support SQLite library's database interface.
package androidx.sqlite.db;

import android.database.Cursor;

public interface SupportSQLiteDatabase {
    /** Runs a query. */
    Cursor query(String sql);

    /** Runs a statement that returns no rows. */
    void execSQL(String sql);
}
