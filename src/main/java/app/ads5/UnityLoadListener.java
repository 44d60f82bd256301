/*
 * Receives Unity Ads load results for one request and relays each result twice. It goes first to
 * the per-slot load listener kept by the owning adapter, then to the adapter's single
 * pendingListener. Both outcomes remove the slot's listener and clear pendingListener, so a later
 * callback for that slot reaches neither. Success hands over a UnityAdInstance built from the
 * slot; failure hands over a TaskAdapter made with 15.
 */
package app.ads5;

import app.ads9.AdLoadCallback2;
import slots.AdSlot;
import ads.TaskAdapter;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import location.ui.helpers.ResultConfig;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    public final UnityInterstitialAdapter owner;
    public final ResultConfig request;

    public UnityLoadListener(UnityInterstitialAdapter unityInterstitialAdapter, ResultConfig resultConfig) {
        this.owner = unityInterstitialAdapter;
        this.request = resultConfig;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        ResultConfig resultConfig = this.request;
        AdSlot adSlot = (AdSlot) resultConfig.slot;
        UnityInterstitialAdapter unityInterstitialAdapter = this.owner;
        // The per-slot listener is notified before removeLoadListener runs; reversing the order
        // would drop the notification.
        if (unityInterstitialAdapter.getLoadListener(adSlot) != null) {
            unityInterstitialAdapter.getLoadListener(adSlot).onUnityAdsAdLoaded(placementId);
        }
        unityInterstitialAdapter.removeLoadListener(adSlot);
        // The instance is built from adSlot.getParam(4), not from the placement id passed in as placementId.
        UnityAdInstance unityAdInstance = new UnityAdInstance(adSlot.getParam(4));
        AdLoadCallback2 adLoadCallback2 = unityInterstitialAdapter.pendingListener;
        if (adLoadCallback2 != null) {
            adLoadCallback2.onLoaded(unityAdInstance);
        }
        // Cleared after delivery, so a repeated load callback sends nothing more to the pending
        // listener.
        unityInterstitialAdapter.pendingListener = null;
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
        ResultConfig resultConfig = this.request;
        AdSlot adSlot = (AdSlot) resultConfig.slot;
        UnityInterstitialAdapter unityInterstitialAdapter = this.owner;
        if (unityInterstitialAdapter.getLoadListener(adSlot) != null) {
            unityInterstitialAdapter.getLoadListener(adSlot).onUnityAdsFailedToLoad(placementId, unityAdsLoadError, message);
        }
        unityInterstitialAdapter.removeLoadListener(adSlot);
        AdLoadCallback2 adLoadCallback2 = unityInterstitialAdapter.pendingListener;
        if (adLoadCallback2 != null) {
            // The pending listener gets the same code 15 for every Unity load error. The Unity
            // error and message reach only the per-slot listener.
            adLoadCallback2.onError(new TaskAdapter(15));
        }
        unityInterstitialAdapter.pendingListener = null;
    }
}
