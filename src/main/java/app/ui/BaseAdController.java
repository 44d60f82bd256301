package app.ui;

import app.ads7.AdsController;
import slots.AdSlot;

/** Timers of the Unity app-open manager: mode 0 reloads the tracked slot; retry (1) and expiry (2) have no ad of their own to act on. */
public final class BaseAdController implements Runnable {
    public final AppOpenAdManager owner;
    public final int mode;

    public BaseAdController(AppOpenAdManager owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {
        AdSlot tracker = AdsController.INSTANCE.getAdsState().loadTracker;
        if (mode == 0 && tracker != null && tracker.getStatus(4) != 0) {
            owner.prepareAd(AdsController.INSTANCE.getAppContext(), tracker, false, null);
        }
    }
}
