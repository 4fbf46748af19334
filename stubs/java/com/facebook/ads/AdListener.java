// Stands in for Audience Network's AdListener (an ad service: plain stand-in).
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onError(Ad ad, AdError error);
    void onLoggingImpression(Ad ad);
}
