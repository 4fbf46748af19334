/*
 * Rotates banner ads in the banner_container layout. onPostCreate initialises both ad SDKs, and
 * onResume starts a Timer whose task posts rotateAds to the main thread each second. rotateAds
 * leaves a banner in place while it is loading or loaded, and replaces it only once it has failed
 * or none exists. onPause cancels the timer, and rotateAds treats the null timer as a signal to
 * stop.
 */
package app.ads.banner;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.applab.dailylotto.za.R;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

import java.util.Timer;

public class BannerActivity extends Activity {

    /**
     * Counts rotation steps since the last onResume. The values 0 to 3 each pick one banner, and
     * any value above 3 stops rotation.
     */
    public long rotationIndex = 0;
    public Timer timer = null;
    public FacebookBanner facebookBanner = null;
    public AdMobBanner adMobBanner = null;
    public boolean adsDisabled = false;

    /**
     * Runs on the main thread through BannerRefreshTask. Traced order: index 0 shows AdMob unit 1,
     * index 1 shows Facebook, and indexes 2 and 3 show AdMob unit 2. After the fourth step the
     * index is 4, and every later call returns early.
     */
    public static void rotateAds(BannerActivity activity) {
        if (activity.adsDisabled) {
            return;
        }
        // A tick already posted to the main thread can still arrive after onPause, and the null
        // timer makes it do nothing.
        if (activity.timer == null) {
            /* Timer is not running. */
            return;
        }
        if (activity.rotationIndex > 3) {
            /* Stopping rotation. */
            return;
        }
        if (activity.facebookBanner != null && !activity.facebookBanner.failed) {
            /* Waiting for loading / loaded and not failed. Wait to rotate. */
            return;
        }
        if (activity.adMobBanner != null && !activity.adMobBanner.failed) {
            /* Waiting for loading / loaded and not failed. Wait to rotate. */
            return;
        }
        /* Rotate next ad. */
        activity.facebookBanner = null;
        activity.adMobBanner = null;
        Window window = activity.getWindow();
        View rootView = window.getDecorView().getRootView();
        LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
        bannerContainer.removeAllViews();
        if (activity.rotationIndex == 0) {
            activity.adMobBanner = new AdMobBanner(activity, rootView, 1);
        } else
            if (activity.rotationIndex == 1) {
                activity.facebookBanner = new FacebookBanner(activity, rootView);
            } else {
                activity.adMobBanner = new AdMobBanner(activity, rootView, 2);
            }
        activity.rotationIndex ++;
    }

    @Override
    public void onPause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Each resume restarts the sequence at index 0, but the banner fields keep their values,
        // so a banner from before the pause that has not failed still holds the slot.
        rotationIndex = 0;
        // The Timer runs its task on its own thread. This Handler on the main looper lets that
        // task reach views on the UI thread.
        Handler handler = new Handler(this.getMainLooper());
        timer = new Timer();
        // The first tick comes after 1000 ms, and later ticks follow every 1000 ms.
        timer.scheduleAtFixedRate(new BannerTimerTask(this, handler), 1000, 1000);
        super.onResume();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // When ads are disabled, neither SDK is initialised, and rotateAds also returns at once.
        if (adsDisabled) {
            return;
        }
        /* Initialise ads. */
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
    }
}
