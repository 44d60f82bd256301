// Stand-in for the AppLovin SDK type com.applovin.impl.m3 (SDK not rebuilt).
package com.applovin.impl;

public class m3 {
    public static Object c(Object p0) { return null; }
}
