// Stand-in for the AppLovin SDK type com.applovin.impl.b8_2 (SDK not rebuilt).
package com.applovin.impl;

public class b8_2 {
    public static void d(Object p0) { }
    public static void b(Object p0) { }
    public static void e(Object p0, Object p1, Object p2) { }
}
