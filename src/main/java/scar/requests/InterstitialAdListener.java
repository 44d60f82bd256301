package scar.requests;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

/** Listener of a SCAR request of the signals family. */
public final class InterstitialAdListener {
    public final ScarInterstitialAdHandler handler;
    public final RewardedAdRequest request;

    public InterstitialAdListener(ScarInterstitialAdHandler handler, RewardedAdRequest request) {
        this.handler = handler;
        this.request = request;
    }
}
