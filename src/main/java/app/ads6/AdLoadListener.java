/*
 * Hands a Unity Ads load result back to its AdProvider. Each callback first forwards to the
 * per-slot listener the provider registered for this placement, then removes that registration,
 * then answers the provider's parked pendingListener and clears it. The slot is taken from the
 * request once, in the constructor, and string key 4 of that slot is the placement id.
 */
package app.ads6;

import app.ads9.AdHandle;
import app.messaging.RequestWithFlags;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import slots.AdSlot;

import app.ads9.AdLoadCallback2;

import ads.TaskAdapter;

public final class AdLoadListener implements IUnityAdsLoadListener {

    public final AdProvider owner;
    public final AdSlot placement;
    public final RequestWithFlags request;

    public AdLoadListener(final AdProvider owner, final RequestWithFlags request) {
        this.owner = owner;
        this.request = request;
        this.placement = ((AdSlot) request.slot);
    }

    @Override
    public final void onUnityAdsAdLoaded(final String placementId) {
        if (owner.getLoadListener(placement) != null) {
            owner.getLoadListener(placement).onUnityAdsAdLoaded(placementId);
        }
        // Removal comes after forwarding, so the registered listener sees the result first, and a
        // later load for this slot must register a new one.
        owner.removeLoadListener(placement);
        final AdHandle listener = new AdUnitInfo(
            ((AdSlot) request.slot).getString(4)
        );
        // A listener parked by AdProvider.showAd is answered here with an AdUnitInfo for the
        // slot's placement id.
        AdLoadCallback2 callback = owner.pendingListener;
        if (callback != null) {
            callback.onLoaded(listener);
        }
        // Clearing this means a later result finds no parked listener and cannot answer the same
        // one twice.
        owner.pendingListener = null;
    }

    @Override
    public final void onUnityAdsFailedToLoad(
        final String placementId,
        final UnityAds.UnityAdsLoadError error,
        final String message
    ) {
        if (owner.getLoadListener(placement) != null) {
            owner.getLoadListener(placement).onUnityAdsFailedToLoad(placementId, error, message);
        }
        owner.removeLoadListener(placement);
        AdLoadCallback2 callback = owner.pendingListener;
        if (callback != null) {
            // Failures reach the parked listener as a TaskAdapter built from 15; the Unity error
            // and message go only to the registered per-slot listener.
            callback.onError(
                new TaskAdapter(
                    15
                )
            );
        }
        owner.pendingListener = null;
    }
}
