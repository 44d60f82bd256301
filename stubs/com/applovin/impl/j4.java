// Stand-in for the AppLovin SDK type com.applovin.impl.j4 (SDK not rebuilt).
package com.applovin.impl;

public class j4 {
    public static void b(Object p0, boolean p1, Object p2, Object p3) { }
    public static void d(Object p0, Object p1, Object p2) { }
    public interface b_2 {
        void a(boolean flag, Object first, Object second);
    }
}
