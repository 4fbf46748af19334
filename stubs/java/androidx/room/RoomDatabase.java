// Stand-in for the persistence library's database base class.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public abstract class RoomDatabase {
    /** Callbacks told when the tables are dropped; may be null. */
    public List<Callback> mCallbacks;
    /** The open database, set by the implementation once it has opened the file. */
    public SQLiteDatabase db;

    public interface Callback {
        void onDestructiveMigration(SupportSQLiteDatabase db);
    }
}
