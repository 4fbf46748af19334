/*
 * Shared Room statement that empties PowerballDraw. The DELETE has no WHERE, so it removes every
 * draw row for every game.
 */
package app.data.lotto;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class DrawDeleteQuery extends SharedSQLiteStatement {

    public DrawDeleteQuery(LotteryDao database, RoomDatabase database1) {
        super(database1);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM PowerballDraw";
    }
}
