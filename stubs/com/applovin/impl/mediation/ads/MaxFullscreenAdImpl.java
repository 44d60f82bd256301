// Stand-in for the AppLovin SDK type com.applovin.impl.mediation.ads.MaxFullscreenAdImpl (SDK not rebuilt).
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public static void j(Object p0, Object p1, Object p2, Object p3) { }
    public static void c(Object p0, Object p1, Object p2, Object p3) { }
    public static class b_2 {
        public static void a(Object p0, Object p1, Object p2) { }
    }
}
