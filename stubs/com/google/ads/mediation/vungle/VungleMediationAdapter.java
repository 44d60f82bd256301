// Stand-in for the Vungle mediation SDK type com.google.ads.mediation.vungle.VungleMediationAdapter (SDK not rebuilt).
package com.google.ads.mediation.vungle;

public class VungleMediationAdapter {
    public static com.google.android.gms.ads.AdError getAdError(vungle.VungleAdError error) { return null; }
}
