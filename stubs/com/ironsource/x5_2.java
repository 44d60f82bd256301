// Stand-in for the ironSource SDK type com.ironsource.x5_2 (SDK not rebuilt).
package com.ironsource;

public class x5_2 {
    public static void J(Object p0, Object p1, Object p2) { }
}
