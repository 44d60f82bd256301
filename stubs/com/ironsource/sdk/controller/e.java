// Stand-in for the ironSource SDK type com.ironsource.sdk.controller.e (SDK not rebuilt).
package com.ironsource.sdk.controller;

public class e {
    public static void c(Object p0, Object p1) { }
}
