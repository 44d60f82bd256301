// Stand-in for the AppLovin SDK type com.applovin.impl.a1_2 (SDK not rebuilt).
package com.applovin.impl;

public class a1_2 {
    public static void h(Object p0, Object p1) { }
}
