// Stand-in for the ironSource SDK type com.ironsource.uj (SDK not rebuilt).
package com.ironsource;

public class uj {
    public static void d(Object p0, Object p1, Object p2) { }
    public static void b(Object p0) { }
}
