/*
 * Relays Unity Ads show events to an AdShowListener that the constructor builds from the adapter,
 * the request, the activity's application context and an AdEventForwarder. Completion and failure
 * both clear the adapter's pendingListener before forwarding; start only forwards. Clicks are
 * forwarded and also recorded through AdController.recordDisplay.
 */
package app.ads5;

import app.ads3.AdShowListener;
import app.ads9.AdController;
import app.ads9.DelegatingAdHost;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;

public final class UnityShowListener implements IUnityAdsShowListener {
    public final UnityInterstitialAdapter owner;
    /**
     * Holds the UnityAdInstance; the UnityInterstitialRequest goes only into the AdShowListener.
     */
    public final UnityAdInstance request;
    public final AdShowListener forwarder;

    public UnityShowListener(UnityInterstitialAdapter unityInterstitialAdapter, WeakReference weakReference, UnityInterstitialRequest unityInterstitialRequest, AdEventForwarder adEventForwarder, UnityAdInstance unityAdInstance) {
        this.owner = unityInterstitialAdapter;
        this.request = unityAdInstance;
        // The weak reference must still hold an Activity when this is constructed, or the call
        // fails. Only its application context is kept, wrapped in a new WeakReference.
        Context applicationContext = ((Activity) weakReference.get()).getApplicationContext();
        unityInterstitialAdapter.getClass();
        this.forwarder = new AdShowListener(unityInterstitialAdapter, unityInterstitialRequest, new WeakReference(applicationContext), adEventForwarder);
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
        AdShowListener adShowListener = this.forwarder;
        if (adShowListener != null) {
            adShowListener.onUnityAdsShowClick(placementId);
        }
        this.owner.getClass();
        AdController.recordDisplay();
        DelegatingAdHost.EMPTY.getComponent().getClass();
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        // pendingListener is cleared first, so a load callback arriving after the show ends no
        // longer reaches the old listener.
        this.owner.pendingListener = null;
        AdShowListener adShowListener = this.forwarder;
        if (adShowListener != null) {
            adShowListener.onUnityAdsShowComplete(placementId, unityAdsShowCompletionState);
        }
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
        this.owner.pendingListener = null;
        AdShowListener adShowListener = this.forwarder;
        if (adShowListener != null) {
            adShowListener.onUnityAdsShowFailure(placementId, unityAdsShowError, message);
        }
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        AdShowListener adShowListener = this.forwarder;
        if (adShowListener != null) {
            adShowListener.onUnityAdsShowStart(placementId);
        }
    }
}
