/*
 * Receives the Unity Ads load result for one slot request and updates the manager's bookkeeping to
 * match. On success it registers the loaded handle against the slot, sets status key 4 to 1 and
 * gives the slot a random UUID request id if it has none. It then calls show on the handle and
 * passes it to the optional listener. On failure it drops the slot's handle and sets status key 4
 * to 2. It may retry through requestAdWithTracking, then reports an AdResult with code 15, or
 * null, to the listener.
 */
package app.ads3;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import app.ads7.AdsController;
import app.ads9.AdHandle;
import app.ads9.AdLoadCallback2;
import app.ads9.BaseAdConfig;
import app.ads9.UrlFilter;
import app.ads9.CooldownTimer;
import slots.AdSlot;

public final class AdLoadListener implements IUnityAdsLoadListener {

    public final AdManagerBase manager;
    public final BaseAdConfig request;
    public final AdHandle callback;
    public final AdLoadCallback2 listener;
    /**
     * Held weakly so a pending load does not keep the activity alive; once the activity is
     * collected, the failure path no longer retries.
     */
    public final WeakReference activityRef;

    public AdLoadListener(AdManagerBase manager, BaseAdConfig request, AdHandle callback, AdLoadCallback2 listener, WeakReference activityRef) {
        this.manager = manager;
        this.request = request;
        this.callback = callback;
        this.listener = listener;
        this.activityRef = activityRef;
    }

    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        AdManagerBase manager = this.manager;
        String tag = manager.tag;
        // XOR-decoded text, result unused
        byte[] encoded = {};
        byte[] key = {};
        int pos = 0;
        int keyPos = 0;
        while (pos < encoded.length) {
            if (keyPos >= 8) {
                keyPos = 0;
            }
            encoded[pos] ^= key[keyPos];
            pos++;
            keyPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        BaseAdConfig request = this.request;
        // Registering the handle here is what later makes getListener(slot) non-null, which
        // isReady and canShow both require.
        manager.registerListener((AdSlot) request.slot, this.callback);
        ((AdSlot) request.slot).setStatus(4, 1);
        // Only an empty id is replaced, so an id assigned by an earlier load stays the same across
        // reloads.
        if (((AdSlot) request.slot).requestId.isEmpty()) {
            ((AdSlot) request.slot).requestId = UUID.randomUUID().toString();
        }
        System.currentTimeMillis();
        this.callback.show();
        // The listener is optional; with null, the load result is recorded on the slot but
        // reported to nobody.
        if (this.listener != null) {
            this.listener.onLoaded(this.callback);
        }
    }

    @Override
    public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        AdManagerBase manager = this.manager;
        String tag = manager.tag;
        // XOR-decoded text, result unused
        byte[] encoded = {};
        byte[] key = {};
        int pos = 0;
        int keyPos = 0;
        while (pos < encoded.length) {
            if (keyPos >= 8) {
                keyPos = 0;
            }
            encoded[pos] ^= key[keyPos];
            pos++;
            keyPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(encoded, charset);
        BaseAdConfig request = this.request;
        // The handle is removed before any retry, so isReady and canShow report false for this
        // slot until a later load succeeds.
        manager.removeListener((AdSlot) request.slot);
        ((AdSlot) request.slot).setStatus(4, 2);
        // A retry needs both a non-empty placement id for key 4 and a live activity; without
        // either, the failure is only recorded and reported.
        if (!TextUtils.isEmpty(((AdSlot) request.slot).getPlacementId(4)) && this.activityRef.get() != null) {
            UrlFilter controller = manager.createConfig();
            // The retry also has to pass the URL filter built by the manager for the controller's
            // current component.
            if (controller.allowsRequest(AdsController.INSTANCE.getComponent())) {
                manager.requestAdWithTracking((Context) this.activityRef.get(), null, (AdSlot) request.slot, request);
            }
        }
        AdSlot adSlot = (AdSlot) request.slot;
        // The entry found for key 4 is written back under key 4 in the slot's SparseArray; when
        // findEntry returns null, the array is left as it was.
        CooldownTimer entry = adSlot.findEntry(4);
        if (entry != null) {
            ((SparseArray) adSlot.entries).put(4, entry);
        }
        if (this.listener != null) {
            AdResult error2 = null;
            // An error object is built only when the SDK supplied a message; a null message
            // reaches the listener as onError(null).
            if (message != null) {
                error2 = new AdResult(15);
            }
            this.listener.onError(error2);
        }
    }
}
