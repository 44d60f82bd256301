// Stand-in for the AppLovin SDK type com.applovin.impl.z4 (SDK not rebuilt).
package com.applovin.impl;

public class z4 {
    public static void a(Object p0, Object p1, long p2) { }
}
