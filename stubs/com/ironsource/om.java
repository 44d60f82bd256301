// Stand-in for the ironSource SDK type com.ironsource.om (SDK not rebuilt).
package com.ironsource;

public class om {
}
