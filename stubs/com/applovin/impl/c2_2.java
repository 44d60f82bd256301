// Stand-in for the AppLovin SDK type com.applovin.impl.c2_2 (SDK not rebuilt).
package com.applovin.impl;

public class c2_2 {
    public static void c(Object p0) { }
    public static void b(Object p0) { }
    public static void a(Object p0, Object p1, int p2) { }
    public static void d(Object p0, Object p1, int p2) { }
}
