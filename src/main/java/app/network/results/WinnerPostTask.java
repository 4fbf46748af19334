/*
 * Main-thread half of a winners response: it carries the body text from WinnerCallback and hands
 * it, with the callback's listener, to ResultsDownloader.saveWinners.
 */
package app.network.results;

public class WinnerPostTask implements Runnable {

    public final WinnerCallback callback;
    public final String body;

    public WinnerPostTask(WinnerCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        ResultsDownloader.dispatchWinners(callback.api, body, callback.listener);
    }
}
