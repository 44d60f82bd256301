// Stand-in for the ironSource SDK type com.ironsource.p5_2$a (SDK not rebuilt).
package com.ironsource;

public class p5_2$a {
    public static void c(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, int p9, long p10, int p11, Object p12) { }
}
