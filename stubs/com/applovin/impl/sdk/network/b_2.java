// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.network.b_2 (SDK not rebuilt).
package com.applovin.impl.sdk.network;

public class b_2 {
    public static void e(Object p0, Object p1, Object p2) { }
}
