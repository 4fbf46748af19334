// Stand-in for the persistence library's insertion adapter.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {

    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    /** Binds one entity to the statement's parameters. */
    public abstract void bind(SupportSQLiteStatement statement, Object entity);

    /** Inserts one entity. */
    public void insert(Object entity) {
        SupportSQLiteStatement statement = acquire();
        bind(statement, entity);
        // No release after the insert, unlike the library, which releases the statement in a
        // finally block.
        statement.executeInsert();
    }
}
