// Stand-in for the ironSource SDK type com.ironsource.mq (SDK not rebuilt).
package com.ironsource;

public class mq {
    public static void g(Object p0) { }
    public static void f(Object p0) { }
    public static void j(Object p0) { }
    public static void k(Object p0) { }
    public static void h(Object p0) { }
}
