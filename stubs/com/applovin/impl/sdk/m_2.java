// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.m_2 (SDK not rebuilt).
package com.applovin.impl.sdk;

public class m_2 {
    public static void b(Object p0, Object p1, Object p2) { }
}
