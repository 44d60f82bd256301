// Stand-in for the AppLovin SDK type com.applovin.impl.g5_2 (SDK not rebuilt).
package com.applovin.impl;

public class g5_2 {
    public static void e(Object p0, Object p1, Object p2) { }
}
