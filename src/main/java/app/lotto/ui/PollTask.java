package app.lotto.ui;

import android.os.Handler;

import java.util.TimerTask;

// Timer task that hands each tick over to the handler's thread.
public class PollTask extends TimerTask {
    public final RandomFragment host;
    public final Handler handler;

    public PollTask(RandomFragment host, Handler handler) {
        this.host = host;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Each tick posts a fresh LoadRunnable, so the host's update runs off the Timer's own
        // thread.
        this.handler.post(new LoadRunnable(this));
    }
}
