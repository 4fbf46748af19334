// Stands in for AdMob's AdRequest (an ad service: plain stand-in); it carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
