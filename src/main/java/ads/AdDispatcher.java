/*
 * Loads ads for a slot under network key 1 and tracks their state. loadAd reports an error to the
 * callback for a null context, a missing slot or an empty unit id. It starts a new request when
 * the slot needs a reload, or when its status is non-zero and it has no listener. While the status
 * is 0 it parks the callback, and otherwise it hands back the loaded listener. isLoaded and
 * canShow apply the same status and expiry checks, and updatePlacement resets a slot to status -1.
 * Per-slot SDK load callbacks live in a map guarded by its own monitor.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.android.gms.ads.AdLoadCallback;

import java.lang.ref.WeakReference;

import app.ads3.AdRequestBase;
import app.ads9.AdLoadCallback2;
import app.ads9.AdPlacement;
import app.ads9.BaseAdConfig;
import slots.AdSlot;

/** Google Mobile Ads side of app.ads3.AdManagerBase: the same load flow on key 1. */
public abstract class AdDispatcher extends AdRequestBase {
    public static boolean adShowing;
    public static long lastDismissTime;
    public static boolean debug;
    public AdLoadCallback2 pendingCallback = null;
    public final ArrayMap loadCallbacks = new ArrayMap<>();

    public AdDispatcher() {
        super(1);
    }

    public abstract BaseAdConfig newRequest(AdSlot slot, boolean reload);

    public final void requestAd(Context context, AdSlot slot) {
        loadAd(context, slot, false, null);
    }

    public final void loadAd(Context context, AdSlot slot, boolean reload, AdLoadCallback2 callback) {
        WeakReference<Context> ref = new WeakReference<>(context);
        // The weak reference is read at once while the context parameter still holds the object,
        // so ref.get() is null only when the context passed in was null.
        if (ref.get() == null || slot == null || TextUtils.isEmpty(slot.getUnitId(1))) {
            if (callback != null) callback.onError(null);
            return;
        }
        // Example: status 1 with no listener takes this branch and issues a fresh request, while
        // status 0 without a reload flag falls to the next branch.
        if (slot.needsReload() || (slot.getStatus(1) != 0 && getListener(slot) == null)) {
            synchronized (lock) {
                showAd(ref.get().getApplicationContext(), newRequest(slot, reload), callback);
            }
        } else if (slot.getStatus(1) == 0) {
            // Only one parked callback is kept, so a second request on a slot with status 0
            // replaces the first, and the first is never answered.
            pendingCallback = callback;
        } else if (callback != null) {
            callback.onLoaded(getListener(slot));
        }
    }

    public final boolean isLoaded(AdSlot slot) {
        return slot != null && !TextUtils.isEmpty(slot.getUnitId(1)) && getListener(slot) != null
                && slot.getStatus(1) == 1 && !slot.isExpired(1);
    }

    public boolean canShow(AdSlot slot) {
        return getListener(slot) != null && slot.getStatus(1) == 1 && !slot.isExpired(1);
    }

    public final void updatePlacement(AdPlacement placement) {
        ((AdSlot) placement.slot).setStatus(1, -1);
        removeListener((AdSlot) placement.slot);
    }

    /**
     * Error 15 goes to the parked callback once, and clearing it afterwards stops a later failure
     * from reporting to it again.
     */
    public final void handleLoadFailure() {
        if (pendingCallback != null) pendingCallback.onError(new TaskAdapter(15));
        pendingCallback = null;
    }

    public final void putLoadCallback(AdSlot slot, AdLoadCallback callback) {
        synchronized (loadCallbacks) {
            loadCallbacks.put(slot, callback);
        }
    }

    public final AdLoadCallback removeLoadCallback(AdSlot slot) {
        synchronized (loadCallbacks) {
            return (AdLoadCallback) loadCallbacks.remove(slot);
        }
    }

    public final AdLoadCallback getLoadCallback(AdSlot slot) {
        synchronized (loadCallbacks) {
            return (AdLoadCallback) loadCallbacks.get(slot);
        }
    }
}
