// Stand-in for the AppLovin SDK type com.applovin.impl.d1_2 (SDK not rebuilt).
package com.applovin.impl;

public class d1_2 {
    public static void c(Object p0) { }
}
