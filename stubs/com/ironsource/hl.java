// Stand-in for the ironSource SDK type com.ironsource.hl (SDK not rebuilt).
package com.ironsource;

public class hl {
}
