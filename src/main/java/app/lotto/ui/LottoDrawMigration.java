package app.lotto.ui;

import com.applab.lotto.MainActivity;

/**
 * Deletes every row of LondonLottoDraw instead of converting them between versions.
 */
public class LottoDrawMigration extends b.r.a.a_2
{
    public LottoDrawMigration(MainActivity context, int previousVersion, int nextVersion)
    {
        super(previousVersion, nextVersion);
    }

    @Override
    public void a(b.t.a.b_2 dataBase) {
        ((b.t.a.a.c_2) dataBase).b.execSQL("DELETE FROM LondonLottoDraw");
    }
}
