package app.data.lotto;

import android.database.Cursor;

import app.util.StringUtil;

import b.r.q;
import b.r.r;

import com.applab.lotto.datamodels.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates, drops and checks the PowerballDraw and PowerballWinners tables. The CREATE statements,
 * the checks in e, and the adapters' INSERT column lists must all agree.
 */
public class AppDatabaseCallback extends r.a_2 {

    public final AppDatabase_Impl database;

    public AppDatabaseCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /* Callback to initialise the database if non-existent. */
    @Override
    public void a(b.t.a.b_2 _db) {
        b.t.a.a.c_2 db = (b.t.a.a.c_2)_db;
        // Both tables use drawNumber plus gameNumber as the key, so each game and draw has one
        // row.
        db.b.execSQL("CREATE TABLE IF NOT EXISTS `PowerballDraw` (" +
                "`gameNumber` INTEGER NOT NULL, " +
                "`drawNumber` INTEGER NOT NULL, " +
                "`drawDate` TEXT, " +
                "`numbers` TEXT, " +
                "PRIMARY KEY(`drawNumber`, `gameNumber`))");
        db.b.execSQL("CREATE TABLE IF NOT EXISTS `PowerballWinners` (" +
                "`gameNumber` INTEGER NOT NULL, " +
                "`drawNumber` INTEGER NOT NULL, " +
                "`winners` TEXT, " +
                "PRIMARY KEY(`drawNumber`, `gameNumber`))");
        // The stored hash belongs to this schema and must change whenever the table definitions
        // change.
        db.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9add39f4aa6a7186f232ab4a4a7ddb43')");
    }

    @Override
    public void b(b.t.a.b_2 _db) {
        // Drops both tables. Then it passes the database to each callback in g, in list order. A
        // null list is skipped.
        b.t.a.a.c_2 db = (b.t.a.a.c_2)_db;
        db.b.execSQL("DROP TABLE IF EXISTS `PowerballDraw`");
        db.b.execSQL("DROP TABLE IF EXISTS `PowerballWinners`");
        List<q.a_2> callbacks = this.database.g;
        if (callbacks != null) {
            int count = callbacks.size();
            for (int index = 0; index < count; index += 1) {
                this.database.g.get(index).b(_db);
            }
        }
    }

    @Override
    public void c(b.t.a.b_2 _db) {
    }

    @Override
    public void d(b.t.a.b_2 _db) {
        List<String> triggerNames = new ArrayList<>();
        // Trigger names are gathered and the cursor is closed before any DROP runs. This way the
        // schema does not change while the result is being read. Only names that start with
        // room_fts_content_sync_ are dropped.
        Cursor cursor = ((b.t.a.a.c_2)_db).b("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                triggerNames.add(name);
            }
        } finally {
            cursor.close();
        }
        for (String triggerName : triggerNames) {
            if (triggerName.startsWith("room_fts_content_sync_")) {
                String query = StringUtil.concat("DROP TRIGGER IF EXISTS ", triggerName);
                ((b.t.a.a.c_2)_db).b.execSQL(query);
            }
        }
    }

    @Override
    public r.b_2 e(b.t.a.b_2 _db) {
        // These expected columns must mirror the PowerballDraw CREATE statement. Any difference
        // makes the check fail.
        HashMap<String, b.r.b.c_2.a_2> columns = new HashMap<>(4);
        columns.put("gameNumber", new b.r.b.c_2.a_2(
                "gameNumber",
                "INTEGER",
                true,
                2,
                null,
                1));
        columns.put("drawNumber", new b.r.b.c_2.a_2(
                "drawNumber",
                "INTEGER",
                true,
                1,
                null,
                1));
        columns.put("drawDate", new b.r.b.c_2.a_2(
                "drawDate",
                "TEXT",
                false,
                0,
                null,
                1));
        columns.put("numbers", new b.r.b.c_2.a_2(
                "numbers",
                "TEXT",
                false,
                0,
                null,
                1));
        HashSet<b.r.b.c_2.b_2> indices = new HashSet<>(0);
        HashSet<b.r.b.c_2.d_2> foreignKeys = new HashSet<>(0);
        b.r.b.c_2 expectedTable = new b.r.b.c_2("PowerballDraw", columns, indices, foreignKeys);
        b.r.b.c_2 actualTable = b.r.b.c_2.a(_db, "PowerballDraw");
        // On a mismatch it returns at once with both layouts in the message. PowerballWinners is
        // then not checked.
        if (!expectedTable.equals(actualTable)) {
            return new r.b_2(false, "PowerballDraw"
                    + "(com.applab.lotto.datamodels.PowerballDraw)."
                    + "\n Expected:\n" + expectedTable
                    + "\n Found:\n" + actualTable);
        }
        // These expected columns must mirror the PowerballWinners CREATE statement.
        HashMap<String, b.r.b.c_2.a_2> columns1 = new HashMap<>(3);
        columns1.put("gameNumber", new b.r.b.c_2.a_2(
                "gameNumber",
                "INTEGER",
                true,
                2,
                null,
                1));
        columns1.put("drawNumber", new b.r.b.c_2.a_2(
                "drawNumber",
                "INTEGER",
                true,
                1,
                null,
                1));
        columns1.put("winners", new b.r.b.c_2.a_2(
                "winners",
                "TEXT",
                false,
                0,
                null,
                1));
        HashSet<b.r.b.c_2.b_2> indices1 = new HashSet<>(0);
        HashSet<b.r.b.c_2.d_2> foreignKeys1 = new HashSet<>(0);
        b.r.b.c_2 expectedTable1 = new b.r.b.c_2("PowerballWinners", columns1, indices1, foreignKeys1);
        b.r.b.c_2 actualTable1 = b.r.b.c_2.a(_db, "PowerballWinners");
        if (!expectedTable1.equals(actualTable1)) {
            return new r.b_2(false, "PowerballWinners"
                    + "(com.applab.lotto.datamodels.PowerballWinners)."
                    + "\n Expected:\n" + expectedTable1
                    + "\n Found:\n" + actualTable1);
        }
        return new r.b_2(true, null);
    }
}
