// Stand-in for the persistence library's open helper, a platform SQLiteOpenHelper.
package b.r;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import b.t.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class r extends SQLiteOpenHelper {
    private final a_2 delegate;
    private final b.r.a.a_2[] migrations;

    public r(Context context, String name, a_2 delegate, b.r.a.a_2... migrations) {
        super(context, name, null, delegate.version);
        this.delegate = delegate;
        this.migrations = migrations;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        c_2 db = new c_2(database);
        delegate.a(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        c_2 db = new c_2(database);
        // Each step takes the migration from the current version that goes furthest.
        List<b.r.a.a_2> chain = new ArrayList<>();
        for (int version = oldVersion; version < newVersion; ) {
            b.r.a.a_2 next = null;
            for (b.r.a.a_2 migration : migrations) {
                if (migration.from == version && migration.to > version && migration.to <= newVersion
                        && (next == null || migration.to > next.to)) {
                    next = migration;
                }
            }
            if (next == null) {
                // No chain: start again from empty tables.
                delegate.b(db);
                delegate.a(db);
                return;
            }
            chain.add(next);
            version = next.to;
        }
        delegate.d(db);
        for (b.r.a.a_2 migration : chain) {
            migration.a(db);
        }
        b_2 result = delegate.e(db);
        if (!result.valid) {
            throw new IllegalStateException(result.message);
        }
    }

    /** Creates, drops, and checks the tables of one schema version. */
    public abstract static class a_2 {
        // No field or nested type may be named b: subclasses name the package b in expressions.
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        public abstract void a(b.t.a.b_2 db);

        public abstract void b(b.t.a.b_2 db);

        public abstract void c(b.t.a.b_2 db);

        public abstract void d(b.t.a.b_2 db);

        public abstract b_2 e(b.t.a.b_2 db);
    }

    /** The result of a schema check. */
    public static class b_2 {
        public final boolean valid;
        public final String message;

        public b_2(boolean valid, String message) {
            this.valid = valid;
            this.message = message;
        }
    }
}
