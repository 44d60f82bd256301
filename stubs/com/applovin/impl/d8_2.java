// Stand-in for the AppLovin SDK type com.applovin.impl.d8_2 (SDK not rebuilt).
package com.applovin.impl;

public class d8_2 {
    public static void h(Object p0) { }
    public static void g(Object p0) { }
}
