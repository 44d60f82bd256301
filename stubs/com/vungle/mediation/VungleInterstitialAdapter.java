// Stand-in for the Vungle SDK type com.vungle.mediation.VungleInterstitialAdapter (SDK not rebuilt).
package com.vungle.mediation;

public class VungleInterstitialAdapter implements com.google.android.gms.ads.mediation.MediationInterstitialAdapter {
    public static com.google.android.gms.ads.mediation.MediationInterstitialListener k(VungleInterstitialAdapter adapter) { return null; }
    public static com.google.android.gms.ads.mediation.MediationInterstitialListener j(VungleInterstitialAdapter adapter) { return null; }
}
