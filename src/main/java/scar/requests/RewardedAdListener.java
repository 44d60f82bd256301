package scar.requests;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

/** Listener of a SCAR request of the signals family. */
public final class RewardedAdListener {
    public final ScarRewardedAdHandler handler;
    public final RewardedAdRequest request;

    public RewardedAdListener(ScarRewardedAdHandler handler, RewardedAdRequest request) {
        this.handler = handler;
        this.request = request;
    }
}
