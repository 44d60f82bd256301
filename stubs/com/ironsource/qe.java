// Stand-in for the ironSource SDK type com.ironsource.qe (SDK not rebuilt).
package com.ironsource;

public class qe {
}
