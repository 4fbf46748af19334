package app.network.results;

import android.os.Handler;

import app.core.LottoData;

import g.J;
import g.f_2;

import java.io.IOException;

/**
 * Reads the body on the network thread, then posts it to the application's main looper to be
 * saved.
 */
public class WinnerCallback implements f_2 {

    public final ResultsDownloader api;
    public final ResultsDownloader.ResultListener listener;
    public Handler handler;

    public WinnerCallback(ResultsDownloader api, ResultsDownloader.ResultListener listener) {
        this.api = api;
        this.listener = listener;
        this.handler = new Handler(ResultsDownloader.getContext(this.api).getApplicationContext().getMainLooper());
    }

    @Override
    public void a(g.e_2 call, J j) throws IOException {
        String text = LottoData.readBody(j.g_3.a());
        handler.post(new WinnerPostTask(this, text));
    }

    @Override
    public void a(g.e_2 call, IOException e) {
        // A failed request is only logged, and the listener is never called.
        e.printStackTrace();
    }
}
