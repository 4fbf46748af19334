/*
 * Passes AdMob banner events back to its AdMobBanner. Only a failed load changes any state: it
 * sets failed, which lets BannerActivity rotate to the next ad, and the other callbacks do
 * nothing.
 */
package app.ads.banner;

import com.google.android.gms.ads.AdListener;

public class AdMobBannerListener extends AdListener {

    public final AdMobBanner banner;

    public AdMobBannerListener(AdMobBanner banner) {
        this.banner = banner;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        banner.failed = true;
    }

    @Override
    public void onAdLeftApplication() {

    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLoaded() {

    }
}
