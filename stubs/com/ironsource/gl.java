// Stand-in for the ironSource SDK type com.ironsource.gl (SDK not rebuilt).
package com.ironsource;

public class gl {
    public static void u(Object p0, long p1, Object p2) { }
    public static void r(Object p0, Object p1, Object p2) { }
}
