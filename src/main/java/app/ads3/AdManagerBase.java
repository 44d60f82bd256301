/*
 * Holds the load state shared by the Unity ad managers. The static isShowing and lastShowTime are
 * shared by every instance, and a synchronized ArrayMap maps each slot to its load listener.
 * prepareAd is the entry point: it checks the context and slot, then either starts a fresh load or
 * answers from the current state. A fresh load goes through startLoad, which holds the inherited
 * lock, switches to the application context and hands the config from createLoader to showAd.
 * isReady and canShow read the handle, status key 4 and expiry, and resetState clears a slot so
 * the next prepareAd reloads it.
 */
package app.ads3;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.unity3d.ads.IUnityAdsLoadListener;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.ads7.AdsController;
import app.ads9.AdLoadCallback2;
import app.ads9.AdPlacement;
import app.ads9.BaseAdConfig;
import codec.AdLog;
import slots.AdSlot;

public abstract class AdManagerBase extends AdRequestBase {

    /**
     * Static, so it is shared by every manager: AdShowListener sets it true when a show starts and
     * false on completion or failure.
     */
    public static boolean isShowing;
    /**
     * Set by AdShowListener when a show of format 0, 1 or 2 completes.
     */
    public static long lastShowTime;
    /**
     * Holds one callback only; a second prepareAd while status key 4 is still 0 overwrites the
     * first, which then never gets called.
     */
    public AdLoadCallback2 pendingListener = null;
    /**
     * Maps each slot to its AdLoadListener; each of the three accessors below reads or writes it
     * only while holding the map's own monitor.
     */
    public final ArrayMap loadListeners;

    public AdManagerBase() {
        super(0);
        this.loadListeners = new ArrayMap<>();
    }

    /**
     * Subclasses decide which config a load uses; forceReload is passed through unchanged from
     * startLoad.
     */
    public abstract BaseAdConfig createLoader(AdSlot adSlot, boolean forceReload);

    public final void startLoad(Context context, AdSlot adSlot, boolean forceReload, AdLoadCallback2 adLoadCallback2) {
        // The lock comes from the superclass and serializes concurrent load starts on one manager.
        synchronized (this.lock) {
            AdLog.log(new byte[]{}, new byte[]{});
            WeakReference<Context> weakReference = new WeakReference<>(context);
            // A collected context, a null slot or an empty placement id for key 4 ends the call,
            // with onError(null) when a callback was given.
            if (weakReference.get() == null || adSlot == null || TextUtils.isEmpty(adSlot.getPlacementId(4))) {
                AdLog.log(new byte[]{}, new byte[]{});
                if (adLoadCallback2 != null) {
                    adLoadCallback2.onError(null);
                    return;
                }
                return;
            }
            // The application context is passed on, so the load holds no reference to the calling
            // activity.
            Context applicationContext = weakReference.get().getApplicationContext();
            AdsController.INSTANCE.isReady();
            this.showAd(applicationContext, createLoader(adSlot, forceReload), adLoadCallback2);
        }
    }

    public final void requestAd(Context context, AdSlot adSlot) {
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
        // A background request: no forced reload and no callback.
        this.prepareAd(context, adSlot, false, null);
    }

    public final void prepareAd(Context context, AdSlot adSlot, boolean forceReload, AdLoadCallback2 adLoadCallback2) {
        WeakReference<Context> weakReference = new WeakReference<>(context);
        // The same checks as startLoad are made here as well, because the branch that answers from
        // the current state never reaches startLoad.
        if (weakReference.get() == null || adSlot == null || TextUtils.isEmpty(adSlot.getPlacementId(4))) {
            if (adLoadCallback2 != null) {
                adLoadCallback2.onError(null);
                return;
            }
            return;
        }
        boolean z2 = false;
        // A new load is chosen when the slot reports needsReload, or when status key 1 is non-zero
        // and no handle is registered. For example, after resetState sets status key 1 to -1 and
        // removes the handle, the second test is true.
        if (adSlot != null && adSlot.needsReload()) {
            z2 = true;
        } else if (adSlot.getStatus(1) != 0 && getListener(adSlot) == null) {
            z2 = true;
        }
        if (z2) {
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
            startLoad(weakReference.get(), adSlot, forceReload, adLoadCallback2);
        } else {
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
            // While status key 4 is 0, the callback is stored in pendingListener instead of being
            // answered. Any other status answers at once with getListener(adSlot), which can be
            // null.
            if (adSlot.getStatus(4) == 0) {
                this.pendingListener = adLoadCallback2;
            } else if (adLoadCallback2 != null) {
                adLoadCallback2.onLoaded(getListener(adSlot));
            }
        }
    }

    public final boolean isReady(AdSlot adSlot) {
        // Returns false early when no handle is registered, before the fuller test below.
        if (getListener(adSlot) == null) {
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
            return false;
        }
        // All four must hold: a non-empty placement id, a registered handle, status key 4 equal to
        // 1 (set by a successful load) and no expiry for key 4.
        return !TextUtils.isEmpty(adSlot.getPlacementId(4)) && getListener(adSlot) != null && adSlot.getStatus(4) == 1 && !adSlot.isExpired(4);
    }

    public boolean canShow(AdSlot adSlot) {
        // The same test as isReady without the placement-id check; subclasses may override it.
        return getListener(adSlot) != null && adSlot.getStatus(4) == 1 && !adSlot.isExpired(4);
    }

    public final void resetState(AdPlacement placement) {
        ((AdSlot) placement.slot).setStatus(1, -1);
        removeListener((AdSlot) placement.slot);
    }

    public final void putLoadListener(AdSlot adSlot, AdLoadListener adLoadListener) {
        synchronized (this.loadListeners) {
            this.loadListeners.put(adSlot, adLoadListener);
        }
    }

    public final IUnityAdsLoadListener removeLoadListener(AdSlot adSlot) {
        synchronized (this.loadListeners) {
            // Returns the removed listener, or null when none was stored for that slot.
            return (IUnityAdsLoadListener) this.loadListeners.remove(adSlot);
        }
    }

    public final IUnityAdsLoadListener getLoadListener(AdSlot adSlot) {
        synchronized (this.loadListeners) {
            return (IUnityAdsLoadListener) this.loadListeners.get(adSlot);
        }
    }
}
