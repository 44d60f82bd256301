// Stand-in for the ironSource SDK type com.ironsource.p1 (SDK not rebuilt).
package com.ironsource;

public class p1 {
    public static void f(Object p0) { }
}
