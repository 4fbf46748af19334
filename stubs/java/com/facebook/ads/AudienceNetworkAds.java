// Stands in for Audience Network's SDK initialiser (an ad service: plain stand-in): it only
// records the set-up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static boolean initialized;

    public static void initialize(Context context) { initialized = true; }
}
