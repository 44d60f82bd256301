// Stand-in for the ironSource SDK type com.ironsource.d0_2 (SDK not rebuilt).
package com.ironsource;

public class d0_2 {
}
