// Stand-in for the ironSource SDK type com.ironsource.rj (SDK not rebuilt).
package com.ironsource;

public class rj {
}
