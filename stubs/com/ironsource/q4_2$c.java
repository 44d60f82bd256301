// Stand-in for the ironSource SDK type com.ironsource.q4_2$c (SDK not rebuilt).
package com.ironsource;

public class q4_2$c {
    public static Object c(Object p0, long p1, Object p2, Object p3, Object p4) { return null; }
    public static void b(Object p0, Object p1, Object p2) { }
}
