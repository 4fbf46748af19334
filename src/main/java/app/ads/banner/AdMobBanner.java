/*
 * Creates a standard-size AdMob banner, adds it to the banner_container layout found under the
 * given view, and starts loading it, with a listener that flags this object when the load fails.
 */
package app.ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.applab.dailylotto.za.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdMobBanner {

    /**
     * Set true by AdMobBannerListener when loading fails; BannerActivity.rotateAds reads it to
     * decide whether to replace this banner.
     */
    public boolean failed = false;

    public AdMobBanner(Activity activity, View view, int i) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // An i of 1 picks the first ad unit; any other value picks the second.
        adView.setAdUnitId((i == 1)? "ca-app-pub-0000000000000000/0000000001": "ca-app-pub-0000000000000000/0000000002");
        LinearLayout bannerContainer = view.findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener is attached before loadAd, so a failure during this load is reported to
        // this object.
        adView.setAdListener(new AdMobBannerListener(this));
        adView.loadAd(adRequest);
    }
}
