// Stand-in for the AppLovin SDK type com.applovin.impl.e0_2 (SDK not rebuilt).
package com.applovin.impl;

public class e0_2 {
    public static void j(Object p0) { }
    public static void i(Object p0) { }
}
