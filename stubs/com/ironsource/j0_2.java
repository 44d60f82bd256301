// Stand-in for the ironSource SDK type com.ironsource.j0_2 (SDK not rebuilt).
package com.ironsource;

public class j0_2 {
}
