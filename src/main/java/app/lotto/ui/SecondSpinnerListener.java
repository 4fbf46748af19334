/*
 * Relays each item selection from the second spinner to
 * StatisticsFragment.onSecondSpinnerSelected, dropping the selected position and id.
 */
package app.lotto.ui;

import android.view.View;
import android.widget.AdapterView;

public class SecondSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final StatisticsFragment fragment;

    public SecondSpinnerListener(StatisticsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        StatisticsFragment.onSecondSpinnerSelected(fragment);
    }
    /**
     * Clearing the selection leaves the fragment untouched.
     */
    @Override public void onNothingSelected(AdapterView<?> parent) {}
}
