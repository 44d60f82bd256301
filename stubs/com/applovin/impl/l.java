// Stand-in for the AppLovin SDK type com.applovin.impl.l (SDK not rebuilt).
package com.applovin.impl;

public class l {
    public static void b(Object p0, Object p1, Object p2, Object p3) { }
    public static void d(Object p0, Object p1, Object p2, Object p3) { }
}
