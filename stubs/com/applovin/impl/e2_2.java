// Stand-in for the AppLovin SDK type com.applovin.impl.e2_2 (SDK not rebuilt).
package com.applovin.impl;

public class e2_2 {
    public static void c(Object p0) { }
}
