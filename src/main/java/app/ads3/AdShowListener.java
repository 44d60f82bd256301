/*
 * Passes the Unity Ads show callbacks for one placement to an AdEventListener and keeps the
 * manager's shared state in step. A show start reports the impression, sets the static isShowing
 * flag, reports onAdExpired and resets the slot; completion and failure clear the flag.
 * placement.priority decides when the next load starts: priority 2 reloads at show start, and
 * priority 1 reloads after completion or failure. Reloads use the context from the weak reference
 * and are skipped once it has been collected.
 */
package app.ads3;

import android.content.Context;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.ads9.AdEventListener;
import app.ads9.AdPlacement;
import codec.AdLog;
import slots.AdSlot;

public final class AdShowListener implements IUnityAdsShowListener {

    public final AdManagerBase manager;
    public final AdPlacement placement;
    public final WeakReference contextRef;
    public final AdEventListener listener;

    public AdShowListener(AdManagerBase adManagerBase, AdPlacement placement, WeakReference activityRef, AdEventListener adEventListener) {
        this.manager = adManagerBase;
        this.placement = placement;
        this.contextRef = activityRef;
        this.listener = adEventListener;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
        String tag = this.manager.tag;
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
        this.listener.onAdClicked();
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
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
        // lastShowTime is updated only for formats 0, 1 and 2; other formats leave the previous
        // time.
        if (manager.getFormat() == 0 || manager.getFormat() == 1 || manager.getFormat() == 2) {
            AdManagerBase.lastShowTime = System.currentTimeMillis();
        }
        // Cleared before any reload, so the next showLocationDialog is no longer turned away.
        AdManagerBase.isShowing = false;
        manager.createConfig();
        AdPlacement placement = this.placement;
        // A priority-2 placement was already reset at show start, so completion resets only the
        // other priorities.
        if (placement.priority != 2) {
            manager.resetState(placement);
        }
        // Priority 1 loads the next ad only after this one closes; priority 2 loaded it when the
        // show started.
        if (placement.priority == 1) {
            Context context = (Context) this.contextRef.get();
            AdSlot adSlot = (AdSlot) placement.slot;
            boolean z = placement.loaded;
            // With a collected context or a null slot, no reload happens, but the listener is
            // still notified below.
            if (!(context == null || adSlot == null)) {
                // A null callback is passed, so the result of this reload is recorded on the slot
                // but reported to nobody.
                manager.showAd(context, manager.createLoader(adSlot, z), null);
            }
        }
        AdEventListener adEventListener = this.listener;
        adEventListener.onAdClosed();
        // Visibility is reported as true after a completed show and as false after a failure.
        adEventListener.onAdVisibilityChanged(true);
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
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
        AdManagerBase.isShowing = false;
        AdPlacement placement = this.placement;
        // A failure always resets the slot, whatever the priority, so canShow is false until a new
        // load succeeds.
        manager.resetState(placement);
        if (placement.priority == 1) {
            Context context = (Context) this.contextRef.get();
            AdSlot adSlot = (AdSlot) placement.slot;
            boolean z = placement.loaded;
            if (!(context == null || adSlot == null)) {
                manager.showAd(context, manager.createLoader(adSlot, z), null);
            }
        }
        AdEventListener adEventListener = this.listener;
        AdResult adResult = null;
        // Same rule as a load failure: code 15 only when the SDK gave a message, otherwise
        // onAdFailed(null).
        if (message != null) {
            adResult = new AdResult(15);
        }
        adEventListener.onAdFailed(adResult);
        adEventListener.onAdVisibilityChanged(false);
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        AdManagerBase manager = this.manager;
        String tag = manager.tag;
        AdLog.log(new byte[]{}, new byte[]{});
        AdEventListener adEventListener = this.listener;
        adEventListener.onAdImpression();
        AdLog.log(new byte[]{}, new byte[]{});
        // Set after the impression is reported; while it is true, showLocationDialog does not
        // start another ad.
        AdManagerBase.isShowing = true;
        manager.createConfig();
        adEventListener.onAdExpired();
        AdPlacement placement = this.placement;
        // Resetting at start makes isReady and canShow false for this slot while its ad is on
        // screen, so the same handle is not shown twice.
        manager.resetState(placement);
        // Priority 2 starts loading the next ad while the current one is still playing.
        if (placement.priority == 2) {
            Context context = (Context) this.contextRef.get();
            AdSlot adSlot = (AdSlot) placement.slot;
            boolean z = placement.loaded;
            if (!(context == null || adSlot == null)) {
                manager.showAd(context, manager.createLoader(adSlot, z), null);
            }
        }
    }
}
