// Stand-in for the AppLovin SDK type com.applovin.impl.b4_2 (SDK not rebuilt).
package com.applovin.impl;

public class b4_2 {
    public static void r(Object p0, boolean p1) { }
}
