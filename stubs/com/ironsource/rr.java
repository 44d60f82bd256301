// Stand-in for the ironSource SDK type com.ironsource.rr (SDK not rebuilt).
package com.ironsource;

public class rr {
}
