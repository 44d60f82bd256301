// Stand-in for the ironSource SDK type com.ironsource.qr (SDK not rebuilt).
package com.ironsource;

public class qr {
}
