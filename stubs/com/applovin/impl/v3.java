// Stand-in for the AppLovin SDK type com.applovin.impl.v3 (SDK not rebuilt).
package com.applovin.impl;

public class v3 {
    public static void b(Object p0, Object p1, Object p2) { }
    public static void c(Object p0, Object p1, Object p2) { }
}
