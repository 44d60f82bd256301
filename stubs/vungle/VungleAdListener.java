// Stand-in for the Vungle SDK type vungle.VungleAdListener (SDK not rebuilt).
package vungle;

public interface VungleAdListener {
    void onAdClicked(VungleAd ad);
    void onAdEnd(VungleAd ad);
    void onAdFailedToLoad(VungleAd ad, VungleAdError error);
    void onAdFailedToPlay(VungleAd ad, VungleAdError error);
    void onAdImpression(VungleAd ad);
    void onAdLeftApplication(VungleAd ad);
    void onAdLoaded(VungleAd ad);
    void onAdStart(VungleAd ad);
}
