/*
 * Receives Unity Ads show events for one request and keeps AdProvider in step. Each event is
 * forwarded to an app.ads3.AdShowListener delegate built in the constructor. Show start stores the
 * request's callback in owner.entries under the slot. Completion or failure notifies that stored
 * entry, clears owner.pendingListener and removes the entry. Click, start and completed-show
 * events also call the provider's requestAd, requestTertiary and requestSecondary with the slot
 * and the request tag.
 */
package app.ads6;

import app.messaging.AdPair;
import app.messaging.ResultCallback;

import slots.AdSlot;

import android.app.Activity;
import android.content.Context;

import app.ads7.AdsController;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import ads.TaskAdapter;

public final class AdShowListener implements IUnityAdsShowListener {

    public final app.ads3.AdShowListener delegate;
    public final AdProvider owner;
    public final ResultCallback callback;
    public final AdPair request;

    public AdShowListener(final AdProvider owner, WeakReference activityRef, AdPair request, ResultCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
        // activityRef must still hold an Activity when this is constructed. A cleared reference or
        // a non-Activity referent makes the constructor throw.
        Context appCtx = ((Activity) activityRef.get()).getApplicationContext();
        owner.getClass();
        WeakReference listenerRef = new WeakReference<>(appCtx);
        delegate = new app.ads3.AdShowListener(owner, request, listenerRef, callback);
    }

    @Override
    public final void onUnityAdsShowClick(final String placementId) {
        // The provider is told of the click before the delegate.
        owner.requestAd(AdsController.INSTANCE.getAppContext(), (AdSlot) request.slot, (String) request.tag);
        delegate.onUnityAdsShowClick(placementId);
    }

    @Override
    public final void onUnityAdsShowComplete(
        final String placementId,
        final UnityAds.UnityAdsShowCompletionState state
    ) {
        // Only COMPLETED triggers requestSecondary and the result on the stored entry. Any other
        // completion state goes straight to the shared cleanup below.
        if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
            owner.requestSecondary(AdsController.INSTANCE.getAppContext(), (AdSlot) request.slot, (String) request.tag);
            // decodes an obfuscated string; the result is not used
            byte[] encoded = {-66, -66, 118, 104, -107, -89, 33, -116, -83, -65, 33, 110, -126, -73, 100, -102,
                -119, -84, 96, 123, -125, -29, 55, -99, -113, -72, 100, 122, -108, -91, 49, -124, -128, -94};
            byte[] mask = {-20, -37, 1, 9, -25, -61, 68, -24};
            for (int i = 0, k = 0; i < 34; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                encoded[i] ^= mask[k];
            }
            new String(encoded, StandardCharsets.UTF_8);
            // The entry is the callback stored at show start. It receives a TaskAdapter built from
            // 5.
            if (owner.getEntry((AdSlot) request.slot) != null) {
                owner.getEntry((AdSlot) request.slot).onResultReady(
                    new TaskAdapter(
                        5
                    )
                );
            }
        }
        // This is cleared for every completion state, so no listener stays parked after a show
        // ends.
        owner.pendingListener = null;
        delegate.onUnityAdsShowComplete(placementId, state);
        // Every access to entries in this class holds the map's monitor, because start, completion
        // and failure all change it.
        synchronized (owner.entries) {
            owner.entries.remove((AdSlot) request.slot);
        }
    }

    @Override
    public final void onUnityAdsShowFailure(
        final String placementId,
        final UnityAds.UnityAdsShowError error,
        final String message
    ) {
        owner.pendingListener = null;
        delegate.onUnityAdsShowFailure(placementId, error, message);
        if (owner.getEntry((AdSlot) request.slot) != null) {
            // On failure the stored entry is told the ad failed and is no longer visible, before
            // it is removed.
            owner.getEntry((AdSlot) request.slot).onAdFailed(null);
            owner.getEntry((AdSlot) request.slot).onAdVisibilityChanged(false);
        }
        synchronized (owner.entries) {
            owner.entries.remove((AdSlot) request.slot);
        }
    }

    @Override
    public final void onUnityAdsShowStart(final String placementId) {
        delegate.onUnityAdsShowStart(placementId);
        synchronized (owner.entries) {
            // The callback is stored before requestTertiary, so completion and failure can find it
            // by slot.
            owner.entries.put((AdSlot) request.slot, callback);
        }
        owner.requestTertiary(AdsController.INSTANCE.getAppContext(), (AdSlot) request.slot, (String) request.tag);
    }
}
