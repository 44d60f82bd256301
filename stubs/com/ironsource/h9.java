// Stand-in for the ironSource SDK type com.ironsource.h9 (SDK not rebuilt).
package com.ironsource;

public class h9 {
    public static h9.c a;
    public interface c {
        h9 a(re request);
    }
    public interface d {
        void a(com.ironsource.qe event);
    }
}
