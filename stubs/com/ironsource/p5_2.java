// Stand-in for the ironSource SDK type com.ironsource.p5_2 (SDK not rebuilt).
package com.ironsource;

public class p5_2 {
}
