// Stands in for AdMob's SDK initialiser (an ad service: plain stand-in): it only records the set-up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    // The application id once set up.
    static String appId;

    public static void initialize(Context context, String applicationCode) { appId = applicationCode; }
}
