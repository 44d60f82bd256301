// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.EventServiceImpl (SDK not rebuilt).
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static Object a(Object p0, Object p1, Object p2, boolean p3) { return null; }
}
