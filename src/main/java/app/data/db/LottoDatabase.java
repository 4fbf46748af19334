/*
 * Holds the open database in instance so code without a context can reach it; resultsCache hands
 * out its LotteryDao.
 */
package app.data.db;

import app.data.lotto.ResultsCache;

import androidx.room.RoomDatabase;

/**
 * The app's database. instance is the open one.
 */
public abstract class LottoDatabase extends RoomDatabase {

    public static LottoDatabase instance;

    public abstract ResultsCache resultsCache();
}
