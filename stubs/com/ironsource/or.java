// Stand-in for the ironSource SDK type com.ironsource.or (SDK not rebuilt).
package com.ironsource;

public class or extends RuntimeException {
    public or(Object p0) { }
    public or() { }
}
