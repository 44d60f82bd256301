// Stand-in for the AppLovin SDK type com.applovin.impl.t4_2 (SDK not rebuilt).
package com.applovin.impl;

public class t4_2 {
    public static class a_2 {
    }
}
