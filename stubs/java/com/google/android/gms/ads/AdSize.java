// Stands in for AdMob's AdSize (an ad service: plain stand-in); g is the 320x50 banner.
package com.google.android.gms.ads;

public class AdSize {

    public static final AdSize g = new AdSize(50);

    public final int height;

    public AdSize(int height) { this.height = height; }
}
