// Stand-in for the ironSource SDK type com.ironsource.ul (SDK not rebuilt).
package com.ironsource;

public class ul {
    public static void d(Object p0, Object p1, Object p2) { }
}
