// Stand-in for the ironSource SDK type com.ironsource.dl (SDK not rebuilt).
package com.ironsource;

public class dl {
    public static void o(Object p0, Object p1, Object p2) { }
}
