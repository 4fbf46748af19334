/*
 * Keeps its FacebookBanner's failed flag in step with load results. onError sets the flag, which
 * lets BannerActivity rotate to the next ad, while onAdLoaded clears it and keeps a loaded banner
 * in place. Clicks and impressions change nothing.
 */
package app.ads.banner;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public class FacebookBannerListener implements AdListener {

    public final FacebookBanner banner;

    public FacebookBannerListener(FacebookBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        banner.failed = false;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError error) {
        banner.failed = true;
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
