// Stand-in for the Mintegral mediation SDK type com.google.ads.mediation.mintegral.MintegralMediationAdapter (SDK not rebuilt).
package com.google.ads.mediation.mintegral;

public class MintegralMediationAdapter {
    public static class a {
        public static void init(java.util.Map p0, android.content.Context p1, Object p2) { }
    }
}
