// Stand-in for the AppLovin SDK type com.applovin.impl.r7_2 (SDK not rebuilt).
package com.applovin.impl;

public class r7_2 {
    public static int b(s7_2 p0, s7_2 p1) { return 0; }
}
