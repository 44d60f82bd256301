// Stand-in for the AppLovin SDK type com.applovin.impl.p1 (SDK not rebuilt).
package com.applovin.impl;

public class p1 {
    public static void i(Object p0, Object p1) { }
}
