// Stand-in for the ironSource SDK type com.ironsource.w6_2$a (SDK not rebuilt).
package com.ironsource;

public class w6_2$a {
    public static void b(Object p0, Object p1, Object p2) { }
    public void c(android.view.View p0) { }
}
