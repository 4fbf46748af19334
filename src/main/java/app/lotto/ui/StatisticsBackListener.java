package app.lotto.ui;

import android.app.Activity;
import android.view.View;

/**
 * Back button on the statistics screen. Ignored when getActivity() returns null.
 */
public class StatisticsBackListener implements View.OnClickListener {
    public final StatisticsFragment fragment;
    public StatisticsBackListener(StatisticsFragment fragment) { this.fragment = fragment; }
    @Override public void onClick(View v) {
        Activity context = fragment.getActivity();
        if (context == null) return;
        context.onBackPressed();
    }
}
