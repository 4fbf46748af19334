/*
 * Relays each item selection from the first spinner to StatisticsFragment.onFirstSpinnerSelected,
 * dropping the selected position and id.
 */
package app.lotto.ui;

import android.view.View;
import android.widget.AdapterView;

public class FirstSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final StatisticsFragment fragment;

    public FirstSpinnerListener(StatisticsFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        StatisticsFragment.onFirstSpinnerSelected(fragment);
    }
    /**
     * Clearing the selection leaves the fragment untouched.
     */
    @Override public void onNothingSelected(AdapterView<?> parent) {}
}
