// Stand-in for the ironSource SDK type com.ironsource.uh (SDK not rebuilt).
package com.ironsource;

public class uh {
    public static void b(Object p0, Object p1, Object p2) { }
    public static class b_2 {
    }
}
