package app.data.lotto;

import b.r.q;

/**
 * Binds a WinnerRecord to parameters 1 to 3, in the column order of the INSERT in c().
 */
public class WinnerInsertAdapter extends b.r.b_2 {

    public WinnerInsertAdapter(LotteryDao database, q database1) {
        super(database1);
    }

    @Override
    public void a(b.t.a.f_2 statement, Object object) {
        WinnerRecord value = (WinnerRecord)object;
        if (value.gameNumber == null) {
            statement.a(1);
        } else {
            statement.a(1, value.gameNumber.intValue());
        }
        if (value.drawNumber == null) {
            statement.a(2);
        } else {
            statement.a(2, value.drawNumber.intValue());
        }
        if (value.winners == null) {
            statement.a(3);
        } else {
            statement.a(3, value.winners);
        }
    }

    @Override
    public String c() {
        // OR REPLACE makes fetching the same draw again overwrite its earlier winners text.
        return "INSERT OR REPLACE INTO `PowerballWinners` (`gameNumber`,`drawNumber`,`winners`) VALUES (?,?,?)";
    }
}
