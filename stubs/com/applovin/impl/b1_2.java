// Stand-in for the AppLovin SDK type com.applovin.impl.b1_2 (SDK not rebuilt).
package com.applovin.impl;

public class b1_2 {
    public static void c(Object p0, Object p1, Object p2, Object p3) { }
    public static void a(Object p0, Object p1, Object p2) { }
    public static void b(Object p0, Object p1, Object p2) { }
}
