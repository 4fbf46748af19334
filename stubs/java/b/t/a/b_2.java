// Stand-in for the support SQLite library's database interface.
package b.t.a;

import android.database.Cursor;

public interface b_2 {
    /** Runs a query. */
    Cursor b(String sql);
}
