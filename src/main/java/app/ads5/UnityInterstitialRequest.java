/*
 * Builds DialogAd requests for Unity interstitials. Both short constructors set no dialog, 1000 ms
 * duration, style 0, finishEnabled true and priority 1. They differ only in unit id and
 * cachePreload.
 */
package app.ads5;

import android.app.Dialog;

import app.ads9.DialogAd;
import slots.AdSlot;

public final class UnityInterstitialRequest extends DialogAd {
    public UnityInterstitialRequest(AdSlot slot, String unitId) {
        super(slot, unitId, null, 1000L, 0, true, 1, false);
    }

    public UnityInterstitialRequest(AdSlot slot) {
        // Uses the fixed unit id "Inter_Enter" with cachePreload true.
        super(slot, "Inter_Enter", null, 1000L, 0, true, 1, true);
    }

    public UnityInterstitialRequest(AdSlot slot, String unitId, Dialog dialog,
                                    long duration, int style, boolean finishEnabled, int priority,
                                    boolean cachePreload) {
        super(slot, unitId, dialog, duration, style, finishEnabled, priority, cachePreload);
    }
}
