// Stands in for AdMob's AdSize (an ad service: plain stand-in).
package com.google.android.gms.ads;

public class AdSize {

    // The 320x50 banner.
    public static final AdSize BANNER = new AdSize(50);

    public final int height;

    public AdSize(int height) { this.height = height; }
}
