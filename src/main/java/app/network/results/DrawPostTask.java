/*
 * Main-thread half of the draws response: it carries the body text from DrawCallback and hands it,
 * with the callback's listener, to ResultsDownloader.saveDraws.
 */
package app.network.results;

public class DrawPostTask implements Runnable {

    public final DrawCallback callback;
    public final String body;

    public DrawPostTask(DrawCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public void run() {
        ResultsDownloader.dispatchDraws(callback.api, body, callback.listener);
    }
}
