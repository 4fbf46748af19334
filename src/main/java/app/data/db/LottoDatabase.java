package app.data.db;

import app.data.lotto.ResultsCache;

import b.r.q;

/**
 * The app's database. instance is the open one.
 */
public abstract class LottoDatabase extends q {

    public static LottoDatabase instance;

    public abstract ResultsCache resultsCache();
}
