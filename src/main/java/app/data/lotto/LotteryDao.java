/*
 * Runs raw SQL on the database's db for reads and hands writes to two insert adapters and a delete
 * query, all built once in the constructor. Each read walks a cursor into records and closes it in
 * a finally block, so a failure while reading still frees the cursor. Single-row reads return null
 * rather than throwing when nothing matches.
 */
package app.data.lotto;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the PowerballDraw and PowerballWinners tables. Lists come newest first.
 */
public class LotteryDao implements ResultsCache {

    public final RoomDatabase database;
    public final DrawInsertAdapter drawInsert;
    public final WinnerInsertAdapter winnerInsert;
    public final DrawDeleteQuery drawDelete;

    public LotteryDao(RoomDatabase database) {
        this.database = database;
        this.drawInsert = new DrawInsertAdapter(this, database);
        this.winnerInsert = new WinnerInsertAdapter(this, database);
        this.drawDelete = new DrawDeleteQuery(this, database);
    }

    /**
     * All games together, ordered by draw number only, so draws of different games interleave.
     */
    public List<DrawRecord> getDraws() {
        return queryDraws("SELECT gameNumber, drawNumber, drawDate, numbers FROM PowerballDraw"
                + " ORDER BY drawNumber DESC");
    }

    /**
     * Only the draw numbers of one game, newest first; the list is empty when none are stored.
     */
    public List<Integer> getDrawNumbers(int gameNumber) {
        List<Integer> drawNumbers = new ArrayList<>();
        Cursor cursor = this.database.db.rawQuery("SELECT drawNumber FROM PowerballDraw"
                + " WHERE gameNumber = ? ORDER BY drawNumber DESC", new String[] {String.valueOf(gameNumber)});
        try {
            while (cursor.moveToNext()) {
                drawNumbers.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        return drawNumbers;
    }

    /** The draw's row, or null when it is not stored. */
    public DrawRecord getDraw(int gameNumber, int drawNumber) {
        List<DrawRecord> draws = queryDraws("SELECT gameNumber, drawNumber, drawDate, numbers FROM PowerballDraw"
                + " WHERE gameNumber = ? AND drawNumber = ?", String.valueOf(gameNumber), String.valueOf(drawNumber));
        return draws.isEmpty() ? null : draws.get(0);
    }

    /** The draw's winners, or null when they are not stored. */
    public WinnerRecord getDrawResult(Integer gameNumber, Integer drawNumber) {
        Cursor cursor = this.database.db.rawQuery("SELECT gameNumber, drawNumber, winners FROM PowerballWinners"
                + " WHERE gameNumber = ? AND drawNumber = ?",
                new String[] {String.valueOf(gameNumber), String.valueOf(drawNumber)});
        try {
            // moveToNext is false on an empty result, which gives the null.
            return cursor.moveToNext()
                    ? new WinnerRecord(cursor.getInt(0), cursor.getInt(1), cursor.getString(2)) : null;
        } finally {
            cursor.close();
        }
    }

    public void insertWinner(WinnerRecord winner) {
        this.winnerInsert.insert(winner);
    }

    public void insertDraw(DrawRecord draw) {
        this.drawInsert.insert(draw);
    }

    public void deleteDraws() {
        // Runs the statement that DrawDeleteQuery prepares; saveDraws calls this before inserting
        // the new list.
        this.drawDelete.acquire().executeUpdateDelete();
    }

    /**
     * The SELECT has to list gameNumber, drawNumber, drawDate and numbers in that order, since the
     * columns are read by position 0 to 3.
     */
    private List<DrawRecord> queryDraws(String sql, String... args) {
        List<DrawRecord> draws = new ArrayList<>();
        Cursor cursor = this.database.db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                draws.add(new DrawRecord(cursor.getInt(0), cursor.getInt(1), cursor.getString(2),
                        cursor.getString(3)));
            }
        } finally {
            cursor.close();
        }
        return draws;
    }
}
