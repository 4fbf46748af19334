/*
 * Reloads the results fragment's list from the cache when a draws fetch reports completion, via
 * the static reloadList.
 */
package app.lotto.ui;

import app.network.results.ResultsDownloader;

public class LoadCallback implements ResultsDownloader.ResultListener {
    public final PowerballResultsFragment fragment;

    public LoadCallback(PowerballResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        PowerballResultsFragment.reloadList(this.fragment);
    }
}
