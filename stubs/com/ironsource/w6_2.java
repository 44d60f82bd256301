// Stand-in for the ironSource SDK type com.ironsource.w6_2 (SDK not rebuilt).
package com.ironsource;

public class w6_2 {
    public static w6_2$a a;
}
