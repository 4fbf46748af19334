/*
 * Main-thread step of the banner timer: BannerTimerTask posts it, and it runs one rotateAds check
 * for that task's activity.
 */
package app.ads.banner;

public class BannerRefreshTask implements Runnable {

    public final BannerTimerTask task;

    public BannerRefreshTask(BannerTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        BannerActivity.rotateAds(task.activity);
    }
}
