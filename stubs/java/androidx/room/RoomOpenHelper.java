// Stand-in for the persistence library's open helper, a platform SQLiteOpenHelper.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class RoomOpenHelper extends SQLiteOpenHelper {
    private final Delegate delegate;
    private final Migration[] migrations;

    public RoomOpenHelper(Context context, String name, Delegate delegate, Migration... migrations) {
        super(context, name, null, delegate.version);
        this.delegate = delegate;
        this.migrations = migrations;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        FrameworkSQLiteDatabase db = new FrameworkSQLiteDatabase(database);
        delegate.createAllTables(db);
        delegate.onCreate(db);
    }

    /**
     * There is no onDowngrade override, so SQLiteOpenHelper's default throws on a lower version;
     * the library handles a downgrade like an upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        FrameworkSQLiteDatabase db = new FrameworkSQLiteDatabase(database);
        // Each step takes the migration from the current version that goes furthest.
        List<Migration> chain = new ArrayList<>();
        for (int version = oldVersion; version < newVersion; ) {
            Migration next = null;
            for (Migration migration : migrations) {
                if (migration.startVersion == version && migration.endVersion > version
                        && migration.endVersion <= newVersion && (next == null || migration.endVersion > next.endVersion)) {
                    next = migration;
                }
            }
            // Here a missing path always drops and recreates the tables; the library throws unless
            // destructive migration is allowed.
            if (next == null) {
                // No chain: start again from empty tables.
                delegate.dropAllTables(db);
                delegate.createAllTables(db);
                return;
            }
            chain.add(next);
            version = next.endVersion;
        }
        delegate.onPreMigrate(db);
        for (Migration migration : chain) {
            migration.migrate(db);
        }
        ValidationResult result = delegate.onValidateSchema(db);
        if (!result.isValid) {
            throw new IllegalStateException(result.expectedFoundMsg);
        }
    }

    /** Creates, drops, and checks the tables of one schema version. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract void dropAllTables(SupportSQLiteDatabase db);

        public abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onPreMigrate(SupportSQLiteDatabase db);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase db);
    }

    /** The result of a schema check. */
    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
