/*
 * Switches the statistics screen to frequency sorting by marking the frequency button as current,
 * resetting the other two buttons, storing the mode and calling applySort.
 */
package app.lotto.ui;

import android.view.View;

import com.applab.dailylotto.za.R;

public class FrequencyClickListener implements View.OnClickListener {
    public final StatisticsFragment fragment;

    public FrequencyClickListener(StatisticsFragment fragment) {this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        // This listener and the LastSeen and Triples listeners each give lottery_selection_current
        // to exactly one of the three buttons.
        fragment.lastSeenButton.setBackgroundResource(R.drawable.lottery_selecton);
        fragment.frequencyButton.setBackgroundResource(R.drawable.lottery_selection_current);
        fragment.triplesButton.setBackgroundResource(R.drawable.lottery_selecton);
        fragment.sortMode = StatisticsFragment.SortMode.Frequency;
        fragment.applySort();
    }
}
