/*
 * Exercises AppDatabase_Impl against files on disk: a fresh file, a version-1 file left by an
 * older app, and version-1 files whose PowerballDraw differs from the expected table. Each open
 * runs creation or migration and then validation in the constructor, so a bad schema shows up as a
 * thrown exception.
 */
package app.data.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.lotto.ui.LottoDrawMigration;

import com.applab.lotto.datamodels.AppDatabase_Impl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private SQLiteDatabase open() {
        // Only the raw database is kept; the tests close it themselves.
        return new AppDatabase_Impl(context, new LottoDrawMigration(null, 1, 2)).db;
    }

    private static long count(SQLiteDatabase db, String sql) {
        return DatabaseUtils.longForQuery(db, sql, null);
    }

    /** A version-1 file as an older app left it, with the given PowerballDraw table. */
    private void makeVersion1(String powerballDraw) {
        // This is the path AppDatabase_Impl opens, so the next open finds this file.
        File file = context.getDatabasePath("dailylotto.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // An extra table with one row lets the migration test see what happens to it.
        db.execSQL("CREATE TABLE LondonLottoDraw (drawNumber INTEGER PRIMARY KEY, numbers TEXT)");
        db.execSQL("INSERT INTO LondonLottoDraw VALUES (17, '1,2,3,4,5')");
        db.execSQL("CREATE TABLE PowerballDraw (" + powerballDraw + ")");
        db.execSQL("CREATE TABLE PowerballWinners (gameNumber INTEGER NOT NULL, drawNumber INTEGER NOT NULL,"
                + " winners TEXT, PRIMARY KEY(drawNumber, gameNumber))");
        // Version 1 makes the next open run LottoDrawMigration from 1 to 2.
        db.setVersion(1);
        db.close();
    }

    private static final String DRAW_COLUMNS = "gameNumber INTEGER NOT NULL, drawNumber INTEGER NOT NULL,"
            + " drawDate TEXT, numbers TEXT, PRIMARY KEY(drawNumber, gameNumber)";

    @Test
    public void createsTablesAtVersion2() {
        SQLiteDatabase db = open();
        assertEquals(2, db.getVersion());
        assertEquals(2, count(db, "SELECT count(*) FROM sqlite_master WHERE type = 'table'"
                + " AND name IN ('PowerballDraw', 'PowerballWinners')"));
        db.close();
    }

    @Test
    public void migratesVersion1AndValidates() {
        makeVersion1(DRAW_COLUMNS);
        SQLiteDatabase db = open();
        assertEquals(2, db.getVersion());
        // The table is still there but empty; a dropped table would make this query throw.
        assertEquals(0, count(db, "SELECT count(*) FROM LondonLottoDraw"));
        db.close();
    }

    @Test
    public void differingTableFailsValidation() {
        // One table lacks the numbers column, and the other types drawNumber as TEXT.
        String[] tables = {DRAW_COLUMNS.replace(" numbers TEXT,", ""),
                DRAW_COLUMNS.replace("drawNumber INTEGER", "drawNumber TEXT")};
        for (String table : tables) {
            // Deleting first makes every round start without a file, so the CREATE TABLE
            // statements in makeVersion1 do not hit tables from the round before.
            context.deleteDatabase("dailylotto.db");
            makeVersion1(table);
            String message = assertThrows(IllegalStateException.class, this::open).getMessage();
            // The message names the table and shows both schemas.
            assertTrue(message, message.startsWith("PowerballDraw")
                    && message.contains("Expected:") && message.contains("Found:"));
        }
    }
}
