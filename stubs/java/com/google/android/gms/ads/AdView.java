// Stands in for AdMob's banner AdView (an ad service: plain stand-in): a text placeholder whose
// load reports "no fill" (code 3), or loaded after setFillForTest(true), on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView {

    static boolean fill;

    public static void setFillForTest(boolean fill) { AdView.fill = fill; }

    public String adUnitId;
    public AdListener listener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
    }

    public void setAdSize(AdSize size) {
        setMinHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    /**
     * Nothing checks that the ad size and unit id were set first; the real AdView throws
     * IllegalStateException in that case.
     */
    public void loadAd(AdRequest request) {
        boolean loads = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loads) listener.onAdLoaded(); else listener.onAdFailedToLoad(3);
        });
    }
}
