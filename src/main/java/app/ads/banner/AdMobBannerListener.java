package app.ads.banner;

import com.google.android.gms.ads.AdListener;

public class AdMobBannerListener extends AdListener {

    public final AdMobBanner banner;

    public AdMobBannerListener(AdMobBanner banner) {
        this.banner = banner;
    }

    @Override
    public void a() {

    }

    /**
     * Setting failed lets rotateAds replace this banner on its next one-second tick.
     */
    @Override
    public void a(int i) {
        banner.failed = true;
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {

    }

    @Override
    public void e() {

    }
}
