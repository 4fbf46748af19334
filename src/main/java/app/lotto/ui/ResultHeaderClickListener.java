/*
 * Forwards a click on a result's header to the adapter's listener; when the adapter holds no
 * listener, the click does nothing.
 */
package app.lotto.ui;

import android.view.View;

public class ResultHeaderClickListener implements View.OnClickListener {
    public final ResultsAdapter adapter;

    public ResultHeaderClickListener(ResultsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View itemView) {
        PowerballResultsFragment.OnPowerballResultsListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onResultHeaderClicked();
        }
    }
}
