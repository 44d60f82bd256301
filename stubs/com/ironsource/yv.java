// Stand-in for the ironSource SDK type com.ironsource.yv (SDK not rebuilt).
package com.ironsource;

public class yv {
}
