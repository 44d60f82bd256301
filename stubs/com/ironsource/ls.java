// Stand-in for the ironSource SDK type com.ironsource.ls (SDK not rebuilt).
package com.ironsource;

public class ls {
}
