// Stand-in for the ironSource SDK type com.ironsource.gi (SDK not rebuilt).
package com.ironsource;

public class gi {
}
