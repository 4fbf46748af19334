// Stands in for AdMob's AdListener (an ad service: plain stand-in): a() closed, a(int) failed to
// load with an error code, c() left the application, d() opened, e() loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() { }
    public void a(int errorCode) { }
    public void c() { }
    public void d() { }
    public void e() { }
}
