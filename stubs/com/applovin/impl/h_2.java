// Stand-in for the AppLovin SDK type com.applovin.impl.h_2 (SDK not rebuilt).
package com.applovin.impl;

public class h_2 {
    public static void d(Object p0, Object p1) { }
    public static Object c(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) { return null; }
    public static Object b(Object p0, Object p1, Object p2, Object p3, Object p4) { return null; }
}
