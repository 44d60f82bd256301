// Stand-in for the AppLovin SDK type com.applovin.impl.e8_2 (SDK not rebuilt).
package com.applovin.impl;

public class e8_2 {
    public static void f(Object p0) { }
    public static void d(Object p0, Object p1) { }
    public static void e(Object p0, Object p1) { }
}
