/*
 * Restarts the draws fetch when the user swipes to refresh; startLoading also clears the spinner
 * at once, before the fetch completes.
 */
package app.lotto.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PowerballResultsFragment fragment;

    public RefreshListener(PowerballResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        PowerballResultsFragment.startLoading(this.fragment);
    }
}
