/*
 * Room insertion adapter that writes draw records into PowerballDraw and replaces any row with the
 * same draw and game number.
 */
package app.data.lotto;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a DrawRecord to parameters 1 to 4. These must follow the column order of the INSERT in
 * createQuery().
 */
public class DrawInsertAdapter extends EntityInsertionAdapter {

    public DrawInsertAdapter(LotteryDao database, RoomDatabase database1) {
        super(database1);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        // Callers must pass DrawRecord objects, because any other type fails this cast with a
        // ClassCastException.
        DrawRecord value = (DrawRecord)object;
        // A null is bound as NULL. gameNumber and drawNumber are NOT NULL columns with no default,
        // so SQLite rejects such a row even under OR REPLACE.
        if (value.gameNumber == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, value.gameNumber);
        }
        if (value.drawNumber == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, value.drawNumber);
        }
        // drawDate and numbers are nullable columns, so a null value here stores NULL.
        if (value.drawDate == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.drawDate);
        }
        if (value.numbers == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.numbers);
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE makes a second insert with the same (drawNumber, gameNumber) overwrite the
        // stored date and numbers instead of failing.
        return "INSERT OR REPLACE INTO `PowerballDraw` (`gameNumber`,`drawNumber`,`drawDate`,`numbers`) VALUES (?,?,?,?)";
    }
}
