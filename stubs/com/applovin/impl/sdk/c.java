// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.c (SDK not rebuilt).
package com.applovin.impl.sdk;

public class c {
    public static void b(Object p0, Object p1, Object p2, Object p3) { }
    public static void a(Object p0, Object p1, Object p2) { }
    public static class a_2 {
    }
    public static class b_2 {
    }
    public interface c_2 {
        void a(com.applovin.impl.sdk.ad.b_2 ad, String text);
    }
}
