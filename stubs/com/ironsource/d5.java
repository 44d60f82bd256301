// Stand-in for the ironSource SDK type com.ironsource.d5 (SDK not rebuilt).
package com.ironsource;

public class d5 {
    public static void b(Object p0, Object p1, Object p2) { }
}
