/*
 * Rebinds the single results row of the toggle listener that created it, so the row re-reads
 * winners that a finished download stored.
 */
package app.lotto.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.network.results.ResultsDownloader;

public class ExpandCallback implements ResultsDownloader.ResultListener {
    public final ExpandToggleListener item;

    public ExpandCallback(ExpandToggleListener item) {
        this.item = item;
    }

    @Override
    public void onComplete() {
        ExpandToggleListener item = this.item;
        RecyclerView.Adapter adapter = item.adapter;
        int position = item.position;
        adapter.notifyItemRangeChanged(position, 1);
    }
}
