// Stand-in for the AppLovin SDK type com.applovin.impl.d0_2 (SDK not rebuilt).
package com.applovin.impl;

public class d0_2 {
    public static Object a(Object p0, boolean p1, Object p2) { return null; }
}
