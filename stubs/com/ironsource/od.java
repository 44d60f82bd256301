// Stand-in for the ironSource SDK type com.ironsource.od (SDK not rebuilt).
package com.ironsource;

public class od {
}
