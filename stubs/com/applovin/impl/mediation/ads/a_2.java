// Stand-in for the AppLovin SDK type com.applovin.impl.mediation.ads.a_2 (SDK not rebuilt).
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
