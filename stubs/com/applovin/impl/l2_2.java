// Stand-in for the AppLovin SDK type com.applovin.impl.l2_2 (SDK not rebuilt).
package com.applovin.impl;

public class l2_2 {
    public static void r(Object p0, Object p1, Object p2, Object p3) { }
    public static void N(Object p0, Object p1) { }
    public static void e(Object p0, Object p1) { }
    public static void g(boolean p0, Object p1, Object p2) { }
    public static void h(boolean p0, Object p1, Object p2) { }
    public static void M(boolean p0, Object p1, Object p2) { }
    public static void E(boolean p0, Object p1, Object p2) { }
    public static void t(boolean p0, Object p1, Object p2) { }
    public static void C(boolean p0, Object p1, Object p2) { }
    public static void z(Object p0, Object p1, Object p2) { }
    public static void F(Object p0, Object p1, Object p2) { }
    public static void O(Object p0, Object p1, Object p2) { }
    public static void B(Object p0, Object p1, Object p2) { }
    public static Object i(boolean p0, Object p1, Object p2, Object p3) { return null; }
    public static Object J(boolean p0, Object p1, Object p2, Object p3) { return null; }
    public static Object y(boolean p0, Object p1, Object p2, Object p3) { return null; }
    public static Object m(boolean p0, Object p1, Object p2, Object p3) { return null; }
    public static Object v(boolean p0, Object p1, Object p2, Object p3) { return null; }
    public static Object l(boolean p0, Object p1, Object p2, Object p3) { return null; }
    public static Object A(boolean p0, Object p1, Object p2) { return null; }
    public static Object H(boolean p0, Object p1, Object p2) { return null; }
}
