// Stand-in for the AppLovin SDK type com.applovin.impl.mediation.ads.MaxAdViewImpl (SDK not rebuilt).
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void b(Object p0, Object p1, Object p2) { }
}
