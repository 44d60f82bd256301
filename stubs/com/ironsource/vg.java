// Stand-in for the ironSource SDK type com.ironsource.vg (SDK not rebuilt).
package com.ironsource;

public class vg {
}
