// Stand-in for the ironSource SDK type com.ironsource.sdk.mediation.R (SDK not rebuilt).
package com.ironsource.sdk.mediation;

public class R {
    public static class drawable {
        public static int ic_launcher;
    }
    public static class id {
        public static int iv_close;
    }
}
