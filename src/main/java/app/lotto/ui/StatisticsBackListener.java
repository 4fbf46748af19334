package app.lotto.ui;

import android.view.View;

/**
 * Back button on the statistics screen. Ignored when h() returns null.
 */
public class StatisticsBackListener implements View.OnClickListener {
    public final StatisticsFragment fragment;
    public StatisticsBackListener(StatisticsFragment fragment) { this.fragment = fragment; }
    @Override public void onClick(View v) {
        b.a.c_2 context = fragment.h();
        if (context == null) return;
        context.onBackPressed();
    }
}
