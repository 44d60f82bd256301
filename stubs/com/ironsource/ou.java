// Stand-in for the ironSource SDK type com.ironsource.ou (SDK not rebuilt).
package com.ironsource;

public class ou {
    public static void b(Object p0) { }
}
