/*
 * Room migration between the two given schema versions that empties LondonLottoDraw instead of
 * converting its rows.
 */
package app.lotto.ui;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.applab.lotto.MainActivity;

public class LottoDrawMigration extends Migration
{
    public LottoDrawMigration(MainActivity context, int previousVersion, int nextVersion)
    {
        super(previousVersion, nextVersion);
    }

    @Override
    public void migrate(SupportSQLiteDatabase dataBase) {
        // DELETE removes the rows but keeps the table and its columns, so the schema itself is
        // unchanged.
        dataBase.execSQL("DELETE FROM LondonLottoDraw");
    }
}
