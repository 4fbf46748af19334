/*
 * Forwards each tap to the random request of the listener that
 * PowerballResultsFragment.getListener returns for the held fragment.
 */
package app.lotto.ui;

import android.view.View;

public class ActionThreeListener implements View.OnClickListener {
    public final PowerballResultsFragment fragment;
    public ActionThreeListener(PowerballResultsFragment fragment) { this.fragment = fragment; }
    @Override
    public void onClick(View v) { PowerballResultsFragment.getListener(fragment).onRandomRequested(); }
}
