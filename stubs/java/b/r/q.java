// Stand-in for the persistence library's database base class.
package b.r;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public abstract class q {
    /** Callbacks told when the tables are dropped; may be null. */
    public List<a_2> g;
    /** The open database, set by the implementation once it has opened the file. */
    public SQLiteDatabase db;

    public interface a_2 {
        void b(b.t.a.b_2 db);
    }
}
