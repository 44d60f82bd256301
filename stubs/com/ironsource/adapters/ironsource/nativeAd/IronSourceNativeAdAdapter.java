// Stand-in for the ironSource SDK type com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter (SDK not rebuilt).
package com.ironsource.adapters.ironsource.nativeAd;

public class IronSourceNativeAdAdapter {
    public static void a(Object p0, Object p1, Object p2, Object p3) { }
}
