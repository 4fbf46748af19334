/*
 * OkHttp callback for a winners request. It reads the whole response body on OkHttp's worker
 * thread, then posts a WinnerPostTask to the main looper, so saveWinners and the listener run on
 * the UI thread. A failed call only prints the stack trace, and the listener is not told.
 */
package app.network.results;

import android.os.Handler;

import app.core.LottoData;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.IOException;

public class WinnerCallback implements Callback {

    public final ResultsDownloader api;
    public final ResultsDownloader.ResultListener listener;
    public Handler handler;

    public WinnerCallback(ResultsDownloader api, ResultsDownloader.ResultListener listener) {
        this.api = api;
        this.listener = listener;
        // The handler is bound to the application's main looper when the callback is built, which
        // happens before any response can arrive.
        this.handler = new Handler(ResultsDownloader.getContext(this.api).getApplicationContext().getMainLooper());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Runs for any HTTP status. The body is read here, off the main thread, and only its text
        // crosses to the main thread.
        String text = LottoData.readBody(response.body().byteStream());
        handler.post(new WinnerPostTask(this, text));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }
}
