/*
 * Forwards each tap to the trends request of the listener obtained from
 * PowerballResultsFragment.getListener for the fragment passed at construction.
 */
package app.lotto.ui;

import android.view.View;

public class ActionTwoListener implements View.OnClickListener {
    public final PowerballResultsFragment fragment;
    public ActionTwoListener(PowerballResultsFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) {
        PowerballResultsFragment.getListener(fragment).onTrendsRequested();
    }
}
