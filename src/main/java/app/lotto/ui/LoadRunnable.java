/*
 * Runs on the handler's thread for each poll tick and re-randomizes the host fragment's numbers.
 */
package app.lotto.ui;

public class LoadRunnable implements Runnable {
    public final PollTask task;

    public LoadRunnable(PollTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        RandomFragment.randomizeNumbers(this.task.host);
    }
}
