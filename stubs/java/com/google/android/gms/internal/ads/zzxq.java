// Stands in for AdMob's SDK initialiser (an ad service: plain stand-in): it only records the set-up.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzxq {

    static final zzxq instance = new zzxq();

    public static zzxq b() { return instance; }

    // The application id once set up.
    public String appId;

    public void a(Context context, String appId, Object settings, Object listener) { this.appId = appId; }
}
