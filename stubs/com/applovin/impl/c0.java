// Stand-in for the AppLovin SDK type com.applovin.impl.c0 (SDK not rebuilt).
package com.applovin.impl;

public class c0 {
    public static void b(Object p0, Object p1, Object p2, int p3) { }
}
