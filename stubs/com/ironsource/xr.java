// Stand-in for the ironSource SDK type com.ironsource.xr (SDK not rebuilt).
package com.ironsource;

public class xr {
    public static void h(Object p0, Object p1, Object p2, Object p3) { }
    public static void c(Object p0) { }
}
