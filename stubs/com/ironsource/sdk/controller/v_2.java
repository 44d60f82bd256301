// Stand-in for the ironSource SDK type com.ironsource.sdk.controller.v_2 (SDK not rebuilt).
package com.ironsource.sdk.controller;

public class v_2 {
    public static void j(Object p0, Object p1) { }
    public static void l(Object p0, Object p1) { }
    public static class r_2 {
        public static void c(Object p0, boolean p1, String p2, String p3) { }
        public static void b(Object p0, boolean p1, String p2) { }
    }
}
