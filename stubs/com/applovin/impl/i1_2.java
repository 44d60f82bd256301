// Stand-in for the AppLovin SDK type com.applovin.impl.i1_2 (SDK not rebuilt).
package com.applovin.impl;

public class i1_2 {
    public static void a(Object p0, Object p1) { }
}
