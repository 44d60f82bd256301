// Stand-in for the ironSource SDK type com.ironsource.a0 (SDK not rebuilt).
package com.ironsource;

public class a0 {
    public static void g(Object p0, Object p1, int p2, Object p3) { }
}
