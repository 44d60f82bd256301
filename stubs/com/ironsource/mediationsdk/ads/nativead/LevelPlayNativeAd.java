// Stand-in for the ironSource SDK type com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd (SDK not rebuilt).
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public static void b(Object p0, Object p1, Object p2, Object p3) { }
}
