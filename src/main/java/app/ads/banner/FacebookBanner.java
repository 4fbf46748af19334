/*
 * Creates an Audience Network banner of size BANNER_HEIGHT_50, adds it to banner_container under
 * the given view, attaches a FacebookBannerListener and starts loading. Because failed starts
 * false, the rotation treats the banner as pending until an error arrives.
 */
package app.ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.applab.dailylotto.za.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookBanner {

    public boolean failed = false;

    public FacebookBanner(Activity activity, View view) {
        AdView adView = new AdView(activity, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = view.findViewById(R.id.banner_container);
        bannerContainer.addView(adView);
        adView.setAdListener(new FacebookBannerListener(this));
        adView.loadAd();
    }
}
