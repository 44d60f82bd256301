// Stand-in for the ironSource SDK type com.ironsource.um (SDK not rebuilt).
package com.ironsource;

public class um {
    public static void f(Object p0, Object p1) { }
}
