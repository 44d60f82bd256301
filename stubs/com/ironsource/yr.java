// Stand-in for the ironSource SDK type com.ironsource.yr (SDK not rebuilt).
package com.ironsource;

public class yr {
    public static void f(Object p0) { }
    public static void k(Object p0) { }
    public static void h(Object p0) { }
}
