// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.d (SDK not rebuilt).
package com.applovin.impl.sdk;

public class d {
    public static Object a(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) { return null; }
    public interface a_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad);
    }
}
