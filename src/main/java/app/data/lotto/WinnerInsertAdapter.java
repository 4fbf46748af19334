/*
 * Room insertion adapter that writes winner records into PowerballWinners and overwrites any row
 * with the same draw and game number.
 */
package app.data.lotto;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a WinnerRecord to parameters 1 to 3, in the column order of the INSERT in createQuery().
 */
public class WinnerInsertAdapter extends EntityInsertionAdapter {

    public WinnerInsertAdapter(LotteryDao database, RoomDatabase database1) {
        super(database1);
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        // Only WinnerRecord objects can be bound; any other type fails this cast.
        WinnerRecord value = (WinnerRecord)object;
        // A null game or draw number becomes NULL, which the NOT NULL key columns reject. A null
        // winners text is allowed.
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
        if (value.winners == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.winners);
        }
    }

    @Override
    public String createQuery() {
        // OR REPLACE lets a later insert for the same game and draw replace the stored winners
        // text.
        return "INSERT OR REPLACE INTO `PowerballWinners` (`gameNumber`,`drawNumber`,`winners`) VALUES (?,?,?)";
    }
}
