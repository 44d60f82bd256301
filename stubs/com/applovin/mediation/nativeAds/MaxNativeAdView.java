// Stand-in for the AppLovin SDK type com.applovin.mediation.nativeAds.MaxNativeAdView (SDK not rebuilt).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void b(Object p0, Object p1) { }
}
