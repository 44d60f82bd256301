// Stand-in for the ironSource SDK type com.ironsource.m5_2 (SDK not rebuilt).
package com.ironsource;

public class m5_2 {
}
