// Stand-in for the ironSource SDK type com.ironsource.en (SDK not rebuilt).
package com.ironsource;

public class en {
    public static void P(Object p0, Object p1, Object p2) { }
    public static void Q(Object p0) { }
}
