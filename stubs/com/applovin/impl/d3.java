// Stand-in for the AppLovin SDK type com.applovin.impl.d3 (SDK not rebuilt).
package com.applovin.impl;

public class d3 {
    public static Object i(Object p0) { return null; }
}
