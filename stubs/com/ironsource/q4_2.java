// Stand-in for the ironSource SDK type com.ironsource.q4_2 (SDK not rebuilt).
package com.ironsource;

public class q4_2 {
    public static class d {
    }
}
