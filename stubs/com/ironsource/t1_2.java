// Stand-in for the ironSource SDK type com.ironsource.t1_2 (SDK not rebuilt).
package com.ironsource;

public class t1_2 {
}
