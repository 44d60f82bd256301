// Stand-in for the AppLovin SDK type com.applovin.impl.v0_2 (SDK not rebuilt).
package com.applovin.impl;

public class v0_2 {
    public static void b(Object p0, Object p1, Object p2) { }
}
