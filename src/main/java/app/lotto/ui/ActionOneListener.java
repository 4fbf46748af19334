package app.lotto.ui;

import android.view.View;

/**
 * Forwards taps to the number-search request of the fragment's listener.
 */
public class ActionOneListener implements View.OnClickListener {
    public final PowerballResultsFragment fragment;
    public ActionOneListener(PowerballResultsFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) { PowerballResultsFragment.getListener(fragment).onNumberSearchRequested(); }
}
