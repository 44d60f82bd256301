// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.q (SDK not rebuilt).
package com.applovin.impl.sdk;

public class q {
    public static Object d(Object p0, Object p1, Object p2) { return null; }
}
