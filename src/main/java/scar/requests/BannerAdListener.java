package scar.requests;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

/** Listener of a SCAR request of the signals family. */
public final class BannerAdListener {
    public final ScarBannerAdHandler handler;
    public final BannerAdRequest request;

    public BannerAdListener(ScarBannerAdHandler handler, BannerAdRequest request) {
        this.handler = handler;
        this.request = request;
    }
}
