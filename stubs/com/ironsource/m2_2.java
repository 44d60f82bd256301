// Stand-in for the ironSource SDK type com.ironsource.m2_2 (SDK not rebuilt).
package com.ironsource;

public class m2_2 {
}
