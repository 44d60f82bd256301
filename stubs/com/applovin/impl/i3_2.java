// Stand-in for the AppLovin SDK type com.applovin.impl.i3_2 (SDK not rebuilt).
package com.applovin.impl;

public class i3_2 {
    public static void d(Object p0) { }
    public void h() { }
}
