// Stand-in for the AppLovin SDK type com.applovin.impl.adview.a_2 (SDK not rebuilt).
package com.applovin.impl.adview;

public class a_2 {
    public static void r(Object p0, Object p1) { }
    public static void d(Object p0) { }
    public static void m(Object p0, Object p1, Object p2) { }
}
