// Stand-in for the AppLovin SDK type com.applovin.impl.f_2 (SDK not rebuilt).
package com.applovin.impl;

public class f_2 {
    public static void a(Object p0, Object p1, Object p2, Object p3) { }
    public static class b_2 {
    }
}
