// Stand-in for the AppLovin SDK type com.applovin.impl.mediation.g_2 (SDK not rebuilt).
package com.applovin.impl.mediation;

public class g_2 {
    public static void o(Object p0, Object p1, Object p2, Object p3) { }
    public static void d(Object p0, Object p1, Object p2) { }
    public static void c(Object p0, Object p1, Object p2) { }
    public static void v(Object p0, Object p1, Object p2) { }
    public static void b(Object p0, Object p1, Object p2, Object p3) { }
}
