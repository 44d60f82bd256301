// Stand-in for the AppLovin SDK type com.applovin.impl.h2 (SDK not rebuilt).
package com.applovin.impl;

public class h2 {
    public static void b(Object p0, Object p1) { }
    public static void c(Object p0, Object p1, Object p2, Object p3) { }
    public static void g(Object p0, Object p1, Object p2, Object p3, long p4) { }
    public static void d(Object p0, Object p1, long p2) { }
}
