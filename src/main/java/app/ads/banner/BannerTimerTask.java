/*
 * Fires on the Timer's background thread and only posts a BannerRefreshTask to the activity's
 * main-looper Handler. The rotation and its view changes therefore run on the UI thread, not on
 * the timer thread.
 */
package app.ads.banner;

import android.os.Handler;

import java.util.TimerTask;

public class BannerTimerTask extends TimerTask {

    public final BannerActivity activity;
    public final Handler handler;

    public BannerTimerTask(BannerActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.post(new BannerRefreshTask(this));
    }
}
