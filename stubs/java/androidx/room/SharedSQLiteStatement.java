// Stand-in for the persistence library's shared SQL statement.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private SupportSQLiteStatement statement;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    /** The statement's SQL. */
    public abstract String createQuery();

    /** The statement, compiled on first use and handed out again on each later one. */
    public SupportSQLiteStatement acquire() {
        // Always returns the same statement; the library compiles a new one while it is held.
        if (statement == null) {
            statement = new SupportSQLiteStatement(database.db.compileStatement(createQuery()));
        }
        return statement;
    }
}
