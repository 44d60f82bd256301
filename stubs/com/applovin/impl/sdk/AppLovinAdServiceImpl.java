// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.AppLovinAdServiceImpl (SDK not rebuilt).
package com.applovin.impl.sdk;

public class AppLovinAdServiceImpl {
    public static Object h(Object p0, Object p1, Object p2, Object p3, Object p4) { return null; }
    public static void g(Object p0, Object p1, Object p2) { }
    public static void b(Object p0, Object p1, Object p2) { }
}
