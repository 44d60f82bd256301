// Stand-in for the ironSource SDK type com.ironsource.pd (SDK not rebuilt).
package com.ironsource;

public class pd {
    public static void i(Object p0) { }
}
