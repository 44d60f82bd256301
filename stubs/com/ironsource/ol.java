// Stand-in for the ironSource SDK type com.ironsource.ol (SDK not rebuilt).
package com.ironsource;

public class ol {
    public static void g(Object p0, Object p1) { }
    public static void f(Object p0, Object p1) { }
    public static void h(Object p0) { }
    public static void i(Object p0) { }
}
