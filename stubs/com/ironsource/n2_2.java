// Stand-in for the ironSource SDK type com.ironsource.n2_2 (SDK not rebuilt).
package com.ironsource;

public class n2_2 {
}
