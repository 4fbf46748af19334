// Stands in for Audience Network's AdSize (an ad service: plain stand-in).
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int height;

    public AdSize(int height) { this.height = height; }
}
