// Stand-in for the AppLovin SDK type com.applovin.impl.u2 (SDK not rebuilt).
package com.applovin.impl;

public class u2 {
    public static Object t(Object p0) { return null; }
    public static Object w(Object p0) { return null; }
    public static Object v(Object p0) { return null; }
    public static Object x(Object p0) { return null; }
    public static Object z(Object p0) { return null; }
    public static Object u(Object p0) { return null; }
}
