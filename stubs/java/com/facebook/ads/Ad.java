// Stands in for Audience Network's Ad (an ad service: plain stand-in).
package com.facebook.ads;

public interface Ad {
}
