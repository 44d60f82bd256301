// Stand-in for the ironSource SDK type com.ironsource.c7_2 (SDK not rebuilt).
package com.ironsource;

public class c7_2 {
    public static void b(Object p0, Object p1, Object p2) { }
}
