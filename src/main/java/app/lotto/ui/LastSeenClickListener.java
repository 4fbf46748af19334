/*
 * Switches the statistics screen to last-seen sorting by marking the last-seen button as current,
 * resetting the other two buttons, storing the mode and calling applySort.
 */
package app.lotto.ui;

import android.view.View;

import com.applab.dailylotto.za.R;

public class LastSeenClickListener implements View.OnClickListener {
    public final StatisticsFragment fragment;

    public LastSeenClickListener(StatisticsFragment fragment) {this.fragment = fragment; }

    @Override
    public void onClick(View v) {
        // This listener and the Frequency and Triples listeners each give
        // lottery_selection_current to exactly one of the three buttons.
        fragment.lastSeenButton.setBackgroundResource(R.drawable.lottery_selection_current);
        fragment.frequencyButton.setBackgroundResource(R.drawable.lottery_selecton);
        fragment.triplesButton.setBackgroundResource(R.drawable.lottery_selecton);
        fragment.sortMode = StatisticsFragment.SortMode.LastSeen;
        fragment.applySort();
    }
}
