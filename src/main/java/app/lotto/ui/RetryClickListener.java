/*
 * Toggles the host random fragment's timer on each click through RandomFragment's static
 * toggleTimer.
 */
package app.lotto.ui;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {
    public final RandomFragment host;

    public RetryClickListener(RandomFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        RandomFragment.toggleTimer(this.host);
    }
}
