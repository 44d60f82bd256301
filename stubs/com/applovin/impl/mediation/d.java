// Stand-in for the AppLovin SDK type com.applovin.impl.mediation.d (SDK not rebuilt).
package com.applovin.impl.mediation;

public class d {
    public static class b_2 {
    }
}
