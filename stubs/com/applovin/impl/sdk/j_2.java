// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.j_2 (SDK not rebuilt).
package com.applovin.impl.sdk;

public class j_2 {
    public static void i(Object p0) { }
    public static void r(Object p0) { }
    public static void l(Object p0) { }
    public static void g(Object p0) { }
    public static void p(Object p0) { }
    public static void q(Object p0) { }
    public static void o(Object p0) { }
    public static void s(Object p0) { }
}
