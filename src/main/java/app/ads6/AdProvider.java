/*
 * Unity Ads provider on top of AdShowHandler, reached through the shared instance. showAd runs a
 * chain of guards: context, network, and a non-empty placement id at string key 4 of the slot.
 * Each failing guard calls onError(null) and returns. It then sets the slot timeout. Under lock it
 * either answers at once from a ready slot, parks the listener in pendingListener, or resets the
 * slot. A reset leads to a second network check, then a per-slot load listener is registered and
 * UnityAds.load starts with an AdLoadListener. AdShowListener and AdLoadListener read and clear
 * pendingListener and entries.
 */
package app.ads6;

import app.messaging.RequestWithFlags;

import app.ads3.AdShowHandler;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import app.network.NetworkMonitor;

import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import app.ads7.AdsController;

import slots.AdSlot;

import app.ads9.AdLoadCallback2;
import app.ads9.AdStateFlags;
import app.ads9.UrlFilter;


public final class AdProvider extends AdShowHandler {

    /**
     * The static block sets entries to a new ArrayMap before publishing the instance, so code that
     * synchronizes on owner.entries always finds a map.
     */
    public static final AdProvider instance;

    static {
        AdProvider provider = new AdProvider();
        provider.entries = new ArrayMap<>();
        instance = provider;
    }

    @Override
    public final int getFormat() {
        return 5;
    }

    @Override
    public final UrlFilter createConfig() {
        return AdsController.INSTANCE.getLogger();
    }

    @Override
    public final AdStateFlags createRequest(final AdSlot slot) {
        // showAd casts its request back to RequestWithFlags, so requests passed to it must be
        // built by this method.
        return new RequestWithFlags(slot, true, false);
    }

    @Override
    public final void showAd(
        final Context context,
        final AdStateFlags request,
        final AdLoadCallback2 listener
    ) {
        final RequestWithFlags request2 = (RequestWithFlags) request;
        final AdLoadCallback2 loadListener = listener;
        AdsController.INSTANCE.isReady();
        // A null context is reported as onError(null). Every early exit in showAd does the same
        // and tolerates a null listener.
        if (context == null) {
            if (loadListener != null) {
                loadListener.onError(null);
            }
            return;
        }
        // Network is checked before any slot state is touched, so an offline call leaves the slot
        // unchanged.
        if (!NetworkMonitor.isAvailable(AdsController.INSTANCE.getAppContext())) {
            // decodes an obfuscated string; the result is not used
            byte[] encoded = {-71, 102, -60, -42, 105, -36, 1, 96, -118, 103, -109, -37, 116, -39, 0, 36, -82, 113,
                -63, -40, 105, -108, 68, 101, -67, 98, -38, -37, 122, -38, 8, 97, -21, 112, -61, -42, 120, -35, 68,
                106, -92, 119, -109, -46, 117, -41, 17, 99, -93, -20, 15, 54, -12, 4, -27};
            byte[] mask = {-53, 3, -77, -73, 27, -72, 100, 4};
            for (int i = 0, k = 0; i < 55; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                encoded[i] ^= mask[k];
            }
            new String(encoded, StandardCharsets.UTF_8);
            if (loadListener != null) {
                loadListener.onError(null);
            }
            return;
        }
        // When the component is muted, string key 4 is overwritten with a fixed value before the
        // emptiness check below, so that check sees this value rather than the earlier id.
        if (AdsController.INSTANCE.getComponent().isMuted()) {
            // decodes an obfuscated value and stores it in the slot
            byte[] encoded = {46, 6, -11, -91, -87, -71, -89, -88, 35, 34, -20, -96, -87, -78, -85, -88};
            byte[] mask = {124, 99, -126, -60, -37, -35, -62, -52};
            for (int i = 0, k = 0; i < 16; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                encoded[i] ^= mask[k];
            }
            String value = new String(encoded, StandardCharsets.UTF_8);
            ((AdSlot) request2.slot).putString(
                4,
                value
            );
        }
        // Only the application context is kept, weakly. The same referent is later handed to the
        // registered load listener.
        WeakReference activityRef = new WeakReference<>(context.getApplicationContext());
        // An empty placement id at string key 4 cannot be loaded, so it fails here. AdUnitInfo and
        // UnityAds.load both use this id.
        if (activityRef.get() == null || TextUtils.isEmpty(((AdSlot) request2.slot).getString(4))) {
            if (loadListener != null) {
                loadListener.onError(null);
            }
            return;
        }
        ((AdSlot) request2.slot).setTimeout(4,
            AdsController.INSTANCE.getLogger() == null
                ? 3000000L
                : AdsController.INSTANCE.getLogger().timeoutMillis
        );
        // Without a logger the slot timeout stays at 3000000 ms, which is 50 minutes. With a
        // logger it is the logger's timeoutMillis.
        if (AdsController.INSTANCE.getLogger() != null) {
            ((AdSlot) request2.slot).setTimeout(4, AdsController.INSTANCE.getLogger().timeoutMillis);
        }
        // lock serialises the loading checks and the reset with other requests on this
        // provider.
        synchronized (lock) {
            // Only a request whose clicked flag is false may take the ready or parked shortcuts. A
            // clicked request always falls through to reset and reload.
            if (!request2.clicked) {
                // A slot that is already ready is answered immediately with an AdUnitInfo for its
                // id, and no new load starts.
                if (isReady(((AdSlot) request2.slot))) {
                    // decodes an obfuscated string; the result is not used
                    byte[] encoded = {57, -88, 63, 93, 91, 26, 22, 30, 42, -87, 104, 83, 71, 63, 23, 54, 4, -84, 44,
                        89, 77};
                    byte[] mask = {107, -51, 72, 60, 41, 126, 115, 122};
                    for (int i = 0, k = 0; i < 21; i++, k++) {
                        if (k >= 8) {
                            k = 0;
                        }
                        encoded[i] ^= mask[k];
                    }
                    new String(encoded, StandardCharsets.UTF_8);
                    if (loadListener != null) {
                        loadListener.onLoaded(new AdUnitInfo(((AdSlot) request2.slot).getString(4)));
                    }
                    return;
                }
                // When the int at key 4 is zero, the listener is parked in pendingListener and no
                // load starts. AdLoadListener answers it later.
                if (((AdSlot) request2.slot).getInt(4) == 0) {
                    // decodes an obfuscated string; the result is not used
                    byte[] encoded = {-113, 123, -95, -63, 106, -78, -91, -9, -100, 122, -10, -52, 119, -73, -92,
                        -46, -71, 62, -72, -49, 108, -10, -82, -10, -72, 122, -10, -46, 125, -70, -81, -14, -71};
                    byte[] mask = {-35, 30, -42, -96, 24, -42, -64, -109};
                    for (int i = 0, k = 0; i < 33; i++, k++) {
                        if (k >= 8) {
                            k = 0;
                        }
                        encoded[i] ^= mask[k];
                    }
                    new String(encoded, StandardCharsets.UTF_8);
                    pendingListener = loadListener;
                    return;
                }
            }
            ((AdSlot) request2.slot).putInt(4, 0);
            // The int at key 4 was just zeroed. So unless something else sets it, a second showAd
            // for this slot while the load runs parks its listener instead of starting another
            // load. Clearing clicked lets this request use the shortcuts next time.
            request2.clicked = false;
        }
        // Network is checked again after the lock. A failure here reports an error but leaves the
        // slot already reset.
        if (!NetworkMonitor.isAvailable(AdsController.INSTANCE.getAppContext())) {
            // decodes an obfuscated string; the result is not used
            byte[] encoded = {29, -13, -37, 84, 9, -102, 26, 98, 46, -14, -116, 89, 20, -97, 27, 38, 10, -28, -34, 90,
                9, -46, 95, 103, 25, -9, -59, 89, 26, -100, 19, 99, 79, -27, -36, 84, 24, -101, 95, 104, 0, -30, -116,
                80, 21, -111, 10, 97, 7, 121, 16, -76, -108, 66, -2};
            byte[] mask = {111, -106, -84, 53, 123, -2, 127, 6};
            for (int i = 0, k = 0; i < 55; i++, k++) {
                if (k >= 8) {
                    k = 0;
                }
                encoded[i] ^= mask[k];
            }
            new String(encoded, StandardCharsets.UTF_8);
            if (loadListener != null) {
                loadListener.onError(null);
            }
            return;
        }
        // Per-slot state held by the base class from any earlier attempt is marked, cancelled and
        // unregistered before a new load begins.
        fallbackTasks.put(((AdSlot) request2.slot), Boolean.FALSE);
        cancelTask(((AdSlot) request2.slot));
        unregisterReceiver2(((AdSlot) request2.slot));
        // decodes an obfuscated string; the result is not used
        byte[] encoded = {-88, 12, -61, 110, 64, 103, -114, 97, -69, 13, -108, 99, 93, 98, -113, 68, -98};
        byte[] mask = {-6, 105, -76, 15, 50, 3, -21, 5};
        for (int i = 0, k = 0; i < 17; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            encoded[i] ^= mask[k];
        }
        new String(encoded, StandardCharsets.UTF_8);
        ((AdSlot) request2.slot).setTimestamp(4, System.currentTimeMillis());
        // The load start time has just been stored at timestamp key 4 of the slot.
        AdSlot slotDescriptor = ((AdSlot) request2.slot);
        Context appContext = (Context) activityRef.get();
        AdUnitInfo listenerAdapter = new AdUnitInfo(((AdSlot) request2.slot).getString(4));
        WeakReference weakRef = new WeakReference<>(appContext);
        // This registration must exist before UnityAds.load, because AdLoadListener looks it up by
        // slot when the result arrives and then removes it.
        putLoadListener(
            slotDescriptor,
            new app.ads3.AdLoadListener(this, request2, listenerAdapter, loadListener, weakRef)
        );
        // Unity reports the outcome through a new AdLoadListener, which feeds both the listener
        // registered above and any parked pendingListener.
        UnityAds.load(((AdSlot) request2.slot).getString(4), new AdLoadListener(this, request2));
    }
}
