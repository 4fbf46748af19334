package app.data.lotto;

import b.r.q;

/**
 * Binds a DrawRecord to parameters 1 to 4. These must follow the column order of the INSERT in
 * c().
 */
public class DrawInsertAdapter extends b.r.b_2 {

    public DrawInsertAdapter(LotteryDao database, q database1) {
        super(database1);
    }

    @Override
    public void a(b.t.a.f_2 statement, Object object) {
        DrawRecord value = (DrawRecord)object;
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
        if (value.drawDate == null) {
            statement.a(3);
        } else {
            statement.a(3, value.drawDate);
        }
        if (value.numbers == null) {
            statement.a(4);
        } else {
            statement.a(4, value.numbers);
        }
    }

    @Override
    public String c() {
        // OR REPLACE makes a row with the same drawNumber and gameNumber overwrite the stored one.
        return "INSERT OR REPLACE INTO `PowerballDraw` (`gameNumber`,`drawNumber`,`drawDate`,`numbers`) VALUES (?,?,?,?)";
    }
}
