// Stand-in for the ironSource SDK type com.ironsource.lv (SDK not rebuilt).
package com.ironsource;

public class lv {
}
