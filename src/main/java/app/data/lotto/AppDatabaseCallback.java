/*
 * Room open-helper delegate for the lottery database. createAllTables builds both tables and
 * Room's master table, and dropAllTables removes both tables and then notifies the callbacks
 * registered on the held AppDatabase_Impl. Before a migration, onPreMigrate drops Room's FTS
 * content-sync triggers. onValidateSchema compares each table on disk with the expected columns
 * and key, and it stops at the first table that differs.
 */
package app.data.lotto;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.util.StringUtil;

import com.applab.lotto.datamodels.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates, drops and checks the PowerballDraw and PowerballWinners tables. The CREATE statements,
 * the checks in onValidateSchema, and the adapters' INSERT column lists must all agree.
 */
public class AppDatabaseCallback extends RoomOpenHelper.Delegate {

    /**
     * Its mCallbacks list is the one that dropAllTables notifies after a destructive drop.
     */
    public final AppDatabase_Impl database;

    public AppDatabaseCallback(AppDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    /* Callback to initialise the database if non-existent. */
    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // The key is (drawNumber, gameNumber), so a draw number can appear once per game, and the
        // adapters' INSERT OR REPLACE overwrites the row with the same pair. drawDate and numbers
        // may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PowerballDraw` (" +
                "`gameNumber` INTEGER NOT NULL, " +
                "`drawNumber` INTEGER NOT NULL, " +
                "`drawDate` TEXT, " +
                "`numbers` TEXT, " +
                "PRIMARY KEY(`drawNumber`, `gameNumber`))");
        // Uses the same composite key as PowerballDraw, so each game and draw number pair has at
        // most one winners row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PowerballWinners` (" +
                "`gameNumber` INTEGER NOT NULL, " +
                "`drawNumber` INTEGER NOT NULL, " +
                "`winners` TEXT, " +
                "PRIMARY KEY(`drawNumber`, `gameNumber`))");
        // Room's bookkeeping table. The fixed id 42 combined with INSERT OR REPLACE keeps a single
        // identity row, which is rewritten on each create.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9add39f4aa6a7186f232ab4a4a7ddb43')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both tables. Then it hands the database to each callback in mCallbacks, in order. A
        // null list is skipped.
        _db.execSQL("DROP TABLE IF EXISTS `PowerballDraw`");
        _db.execSQL("DROP TABLE IF EXISTS `PowerballWinners`");
        List<RoomDatabase.Callback> callbacks = this.database.mCallbacks;
        if (callbacks != null) {
            int count = callbacks.size();
            for (int index = 0; index < count; index += 1) {
                // The count is read once before the loop. Each callback hears of the destructive
                // migration only after both tables are gone.
                this.database.mCallbacks.get(index).onDestructiveMigration(_db);
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase _db) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Names are gathered and the cursor is closed before any DROP runs, so sqlite_master is
        // not changed while it is being read. The finally block closes the cursor even if reading
        // throws.
        List<String> triggerNames = new ArrayList<>();
        Cursor cursor = _db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                triggerNames.add(name);
            }
        } finally {
            cursor.close();
        }
        for (String triggerName : triggerNames) {
            // Only triggers with Room's FTS content-sync prefix are dropped, and any other trigger
            // survives the migration.
            if (triggerName.startsWith("room_fts_content_sync_")) {
                String query = StringUtil.concat("DROP TRIGGER IF EXISTS ", triggerName);
                _db.execSQL(query);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        HashMap<String, TableInfo.Column> columns = new HashMap<>(4);
        // The first four arguments are name, type, not-null and position in the primary key, where
        // 0 means not in the key. The CREATE lists PRIMARY KEY(drawNumber, gameNumber), so
        // drawNumber is position 1 and gameNumber is position 2.
        columns.put("gameNumber", new TableInfo.Column(
                "gameNumber",
                "INTEGER",
                true,
                2,
                null,
                1));
        columns.put("drawNumber", new TableInfo.Column(
                "drawNumber",
                "INTEGER",
                true,
                1,
                null,
                1));
        // A nullable TEXT column outside the key, matching the plain `drawDate` TEXT in the
        // CREATE.
        columns.put("drawDate", new TableInfo.Column(
                "drawDate",
                "TEXT",
                false,
                0,
                null,
                1));
        columns.put("numbers", new TableInfo.Column(
                "numbers",
                "TEXT",
                false,
                0,
                null,
                1));
        // The expected table has no foreign keys and no indices.
        HashSet<TableInfo.ForeignKey> foreignKeys = new HashSet<>(0);
        HashSet<TableInfo.Index> indices = new HashSet<>(0);
        TableInfo expectedTable = new TableInfo("PowerballDraw", columns, foreignKeys, indices);
        TableInfo actualTable = TableInfo.read(_db, "PowerballDraw");
        // On a mismatch, the result carries both the expected and found layouts, and
        // PowerballWinners is not checked.
        if (!expectedTable.equals(actualTable)) {
            return new RoomOpenHelper.ValidationResult(false, "PowerballDraw"
                    + "(com.applab.lotto.datamodels.PowerballDraw)."
                    + "\n Expected:\n" + expectedTable
                    + "\n Found:\n" + actualTable);
        }
        HashMap<String, TableInfo.Column> columns1 = new HashMap<>(3);
        // Uses the same key positions as PowerballDraw: drawNumber is 1 and gameNumber is 2.
        columns1.put("gameNumber", new TableInfo.Column(
                "gameNumber",
                "INTEGER",
                true,
                2,
                null,
                1));
        columns1.put("drawNumber", new TableInfo.Column(
                "drawNumber",
                "INTEGER",
                true,
                1,
                null,
                1));
        columns1.put("winners", new TableInfo.Column(
                "winners",
                "TEXT",
                false,
                0,
                null,
                1));
        HashSet<TableInfo.ForeignKey> foreignKeys1 = new HashSet<>(0);
        HashSet<TableInfo.Index> indices1 = new HashSet<>(0);
        TableInfo expectedTable1 = new TableInfo("PowerballWinners", columns1, foreignKeys1, indices1);
        TableInfo actualTable1 = TableInfo.read(_db, "PowerballWinners");
        if (!expectedTable1.equals(actualTable1)) {
            return new RoomOpenHelper.ValidationResult(false, "PowerballWinners"
                    + "(com.applab.lotto.datamodels.PowerballWinners)."
                    + "\n Expected:\n" + expectedTable1
                    + "\n Found:\n" + actualTable1);
        }
        // Reached only when both tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
