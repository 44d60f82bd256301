// Stand-in for the ironSource SDK type com.ironsource.o9 (SDK not rebuilt).
package com.ironsource;

public class o9 {
    public static o9 d() { return null; }
    public void a(Throwable error) { }
}
