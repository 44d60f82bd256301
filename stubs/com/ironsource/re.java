// Stand-in for the ironSource SDK type com.ironsource.re (SDK not rebuilt).
package com.ironsource;

public class re {
}
