// Stand-in for the ironSource SDK type com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener (SDK not rebuilt).
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public class NativeAdSmashListener {
}
