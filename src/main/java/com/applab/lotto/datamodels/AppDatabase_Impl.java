/*
 * Opens the file in the constructor through RoomOpenHelper, so construction creates, migrates or
 * validates the schema, and it throws when validation fails, as DatabaseTest shows. One LotteryDao
 * is made afterwards, and resultsCache always returns that same one.
 */
package com.applab.lotto.datamodels;

import android.content.Context;

import app.data.db.LottoDatabase;
import app.data.lotto.AppDatabaseCallback;
import app.data.lotto.LotteryDao;
import app.data.lotto.ResultsCache;

import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;

/**
 * Opens dailylotto.db at schema version 2, creating or migrating it as needed.
 */
public class AppDatabase_Impl extends LottoDatabase {

    private final LotteryDao dao;

    public AppDatabase_Impl(Context context, Migration... migrations) {
        this.db = new RoomOpenHelper(context, "dailylotto.db", new AppDatabaseCallback(this, 2), migrations)
                .getWritableDatabase();
        this.dao = new LotteryDao(this);
    }

    @Override
    public ResultsCache resultsCache() {
        return this.dao;
    }
}
