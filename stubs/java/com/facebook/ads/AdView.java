// Stands in for Audience Network's banner AdView (an ad service: plain stand-in): a text
// placeholder whose load reports "no fill", or loaded after setFillForTest(true), on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    static boolean fill;

    public static void setFillForTest(boolean fill) { AdView.fill = fill; }

    public final String placementId;
    public AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setText("Ad");
        setMinHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) { this.listener = listener; }

    public void loadAd() {
        // The load's outcome is fixed by the test flag at the time of the call; unlike the real
        // view, no ad is ever requested.
        boolean loads = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loads) listener.onAdLoaded(this); else listener.onError(this, AdError.NO_FILL);
        });
    }
}
