// Stand-in for the ironSource SDK type com.ironsource.xm (SDK not rebuilt).
package com.ironsource;

public class xm {
}
