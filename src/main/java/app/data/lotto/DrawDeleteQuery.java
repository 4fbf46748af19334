package app.data.lotto;

import b.r.q;
import b.r.u;

/**
 * Deletes every stored draw for all games, not only the current one.
 */
public class DrawDeleteQuery extends u {

    public DrawDeleteQuery(LotteryDao database, q database1) {
        super(database1);
    }

    @Override
    public String c() {
        return "DELETE FROM PowerballDraw";
    }
}
