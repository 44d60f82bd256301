// Stand-in for the ironSource SDK type com.ironsource.sr (SDK not rebuilt).
package com.ironsource;

public class sr {
}
