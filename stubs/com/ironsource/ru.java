// Stand-in for the ironSource SDK type com.ironsource.ru (SDK not rebuilt).
package com.ironsource;

public class ru {
    public static void f(Object p0) { }
    public static void b(Object p0) { }
    public static class b {
        public static void b(Object p0) { }
    }
}
