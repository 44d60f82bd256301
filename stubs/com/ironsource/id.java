// Stand-in for the ironSource SDK type com.ironsource.id (SDK not rebuilt).
package com.ironsource;

public class id {
    public static void M(Object p0) { }
    public static void I(Object p0) { }
    public static void N(Object p0) { }
    public static void K(Object p0) { }
    public static void L(Object p0) { }
    public static void H(Object p0) { }
}
