/*
 * Starts the app. onCreate opens the database, shares it through both static fields and shows the
 * game 7 results. The results fragment then asks for the other screens through the listener
 * methods, and each one goes on the back stack above the results. Back pops that stack before it
 * leaves the activity.
 */
package com.applab.lotto;

import android.app.Fragment;
import android.os.Bundle;

import app.ads.banner.BannerActivity;
import app.core.LottoData;
import app.data.db.LottoDatabase;
import app.lotto.ui.LottoDrawMigration;
import app.lotto.ui.PowerballResultsFragment;
import app.lotto.ui.RandomFragment;
import app.lotto.ui.SearchFragment;
import app.lotto.ui.SettingsFragment;
import app.lotto.ui.StatisticsFragment;

import com.applab.dailylotto.za.R;
import com.applab.lotto.datamodels.AppDatabase_Impl;

/**
 * The start: opens the database, shows the results of game 7 and opens the other screens on the
 * back stack, so each screen's back button returns to the results.
 */
public class MainActivity extends BannerActivity implements PowerballResultsFragment.OnPowerballResultsListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The file is created or migrated here, before any screen reads it; LottoDrawMigration
        // takes it from version 1 to 2.
        AppDatabase_Impl database = new AppDatabase_Impl(this, new LottoDrawMigration(this, 1, 2));
        LottoDatabase.instance = database;
        LottoData.database = database;
        // On recreation the fragment manager brings back the shown screens, so adding the results
        // here again would replace the restored screen with a new one.
        if (savedInstanceState == null) {
            Bundle arguments = new Bundle();
            arguments.putInt("game_no", 7);
            PowerballResultsFragment results = new PowerballResultsFragment();
            results.setArguments(arguments);
            getFragmentManager().beginTransaction().replace(R.id.container, results).commit();
        }
    }

    // Back closes the top screen first, as the component activity's back dispatcher does; the
    // platform's Activity under Robolectric only finishes.
    @Override
    public void onBackPressed() {
        // popBackStackImmediate returns false when only the results are left, and only then does
        // the platform's back handling run.
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    private void showOnBackStack(Fragment fragment) {
        // addToBackStack(null) makes back undo this replace, bringing the results fragment back.
        getFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
    }

    @Override
    public void onNumberSearchRequested() { showOnBackStack(new SearchFragment()); }

    @Override
    public void onTrendsRequested() { showOnBackStack(new StatisticsFragment()); }

    @Override
    public void onSettingsRequested() { showOnBackStack(new SettingsFragment()); }

    @Override
    public void onRandomRequested() { showOnBackStack(new RandomFragment()); }

    // A row's header: the game's trends.
    @Override
    public void onResultHeaderClicked() { showOnBackStack(new StatisticsFragment()); }
}
