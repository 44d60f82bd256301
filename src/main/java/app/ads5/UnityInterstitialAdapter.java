/*
 * Singleton adapter that loads and shows Unity interstitial ads. showAd starts a load with
 * UnityAds.load. Before it does, it checks whether the slot is already ready or a load is already
 * under way, and it registers an AdLoadListener for the slot. requestPermission and showDialog
 * choose a slot and build a UnityInterstitialRequest. requestAndShow branches on the request's
 * style and then reaches showInterstitial, which enforces a minimum gap since
 * AdManagerBase.lastShowTime and calls UnityAds.show. The static lastShowTime and isShowing in
 * AdManagerBase are shared state, as are the inherited lock and pendingListener. Each failure is
 * reported as onAdFailed(null) followed by onAdVisibilityChanged(false).
 */
package app.ads5;

import location.ui.helpers.DefaultDialogConfig;
import location.ui.helpers.EventListener;
import location.ui.helpers.ExtendedListener;
import location.ui.helpers.PermissionDialogListener;
import location.ui.helpers.ResultCallback;
import location.ui.helpers.ResultConfig;
import app.ads3.AdLoadListener;
import app.ads3.AdManagerBase;
import app.ads4.ResultHandler;
import app.ads7.AdsController;
import app.ads9.AdLoadCallback2;
import app.ads9.BaseAdConfig;
import app.ads9.AdStateFlags;
import app.ads9.BaseAdHelper;
import app.ads9.DelegatingAdHost;
import app.billing.CallbackAdapter;
import executors.AppExecutors;
import slots.AdSlot;
import app.tasks.ShowTask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class UnityInterstitialAdapter extends AdManagerBase implements PermissionDialogListener {
    /**
     * Created eagerly when the class loads, so getInstance only returns this object.
     */
    public static final UnityInterstitialAdapter INSTANCE =
            new UnityInterstitialAdapter();

    public static synchronized UnityInterstitialAdapter getInstance() {
        return INSTANCE;
    }

    public final void showInterstitial(Activity activity, UnityInterstitialRequest slot,
                                       AdEventForwarder sundayCallback) {
        BaseAdHelper manager = AdsController.INSTANCE;
        manager.isReady();
        WeakReference<Activity> gingerWeakRef = new WeakReference<>(activity);
        // Goes on only if more time than the host's interval has passed since the last show and
        // the activity is still reachable. With an interval of 30000 ms and a last show 10000 ms
        // ago, the check is false and control drops to the failure callbacks at the end.
        if (System.currentTimeMillis() - AdManagerBase.lastShowTime > DelegatingAdHost.EMPTY.getComponent().getTimestamp() && gingerWeakRef.get() != null) {
            AdSlot adSlot = (AdSlot) slot.slot;
            if (adSlot != null) {
                // Runs before the isShowing check, so it is issued even when another ad is already
                // on screen.
                requestPrimary(activity, adSlot, (String) slot.options);

                if (AdManagerBase.isShowing) {
                    decode(new byte[]{-11, 111, -101, -4, -94, -79, 69, -105, -100, 104, -100, -54, -72, -83, 115, -102, -46, 102, -87, -20, -68, -82, 87, -112, -50, 100, -118, -9, -111, -90}, new byte[]{-68, 1, -17, -103, -48, -62, 4, -13});
                    sundayCallback.onAdFailed(null);
                    sundayCallback.onAdVisibilityChanged(false);
                    return;
                }
                manager.getComponent().getClass();
                // The listener stored for the slot by an earlier showAd load supplies the adUnitId
                // used for UnityAds.show.
                UnityAdInstance listener = (UnityAdInstance) getListener((AdSlot) slot.slot);
                if (listener != null && isReady((AdSlot) slot.slot)) {
                    decode(new byte[]{-57, 59, 53, -58, 8, 63, 45, -122, -82, 6, 41, -52, 13, 108, 45, -90, -82, 38, 52, -64, 25, 41, 31, -111, -24, 32, 45, -49, 3},new byte[]{-114, 85, 65, -93, 122, 76, 108, -30});
                    // Reports a new UnityAdInstance, built from the slot's string 4, as loaded
                    // before the show call is made.
                    sundayCallback.onAdLoaded2(new UnityAdInstance(((AdSlot) slot.slot).getString(4)));

                    UnityShowListener unityShowAdCallback = new UnityShowListener(this, gingerWeakRef, slot, sundayCallback, listener);
                    UnityAds.show(activity, listener.adUnitId, unityShowAdCallback);
                } else {
                    decode(new byte[]{7, -62, 21, 23, -50, -45, -84, 23, 110, -54, 0, 27, -48, -128, -103, 28, 110, -33, 9, 29, -53, -128, -41, 83, 34, -61, 0, 22, -3, -60, -92, 21, 0, -61, 21, 62, -45, -63, -119, 22, 42},new byte[]{78, -84, 97, 114, -68, -96, -19, 115});
                    // Starts a new load with the application context, so a later attempt may find
                    // the slot ready, and then reports failure for this one.
                    requestAd(gingerWeakRef.get().getApplicationContext(), (AdSlot) slot.slot);
                    sundayCallback.onAdFailed(null);
                    sundayCallback.onAdVisibilityChanged(false);
                }
                return;
            }
        }

        // Control reaches here when the show is throttled, the activity is gone, or the request
        // has no slot. This check only separates the throttled case for its log text; every path
        // then reports failure.
        if (System.currentTimeMillis() - AdManagerBase.lastShowTime <= DelegatingAdHost.EMPTY.getComponent().getTimestamp()) {
            decode(new byte[]{58, -85, 9, 25, -19, 110, -14, 28, 83, -124, 25, 92, -42, 115, -57, 29, 1, -77, 28, 16, -46, 78, -109, 22, 28, -79, 93, 49, -2, 105, -48, 16},new byte[]{115, -59, 125, 124, -97, 29, -77, 120});
        }
        sundayCallback.onAdFailed(null);
        sundayCallback.onAdVisibilityChanged(false);
    }

    @Override
    public final int getFormat() {
        return 2;
    }

    @Override
    public final AdStateFlags createRequest(AdSlot slot) {
        // Unlike createLoader, this always passes false as the third argument.
        return new ResultConfig(slot, true, false);
    }

    @Override
    public final BaseAdConfig createLoader(AdSlot slot, boolean forceReload) {
        return new ResultConfig(slot, true, forceReload);
    }

    @Override
    public final DefaultDialogConfig createConfig() {
        // Re-read from AdsController on each call, so repeated createConfig() calls within one
        // method may see different slots.
        return AdsController.INSTANCE.getComponent().getBid();
    }

    public final void loadAd(Context context, ResultHandler handler2) {
        // With no configured slot, the handler, if any, gets onError(null) and no load starts.
        if (createConfig().slot == null) {
            createConfig().getClass();
            if (handler2 != null) {
                handler2.onError(null);
                return;
            }
            return;
        }
        // OnceCallback wraps the handler before prepareAd is called with forceReload false. The
        // slot is null-checked again because createConfig() is fetched again.
        OnceCallback callback = new OnceCallback(handler2, 0);
        if (createConfig().slot != null) {
            prepareAd(context, createConfig().slot, false, callback);
        }
        createConfig().getClass();
    }

    @Override
    public final void requestPermission(Activity activity, String placementId, CallbackAdapter listener) {
        // Uses the configured slot if it is ready. Otherwise it uses a null slot if isReady(null)
        // holds, and failing that falls back to the configured slot anyway.
        if (isReady(createConfig().slot)) {
            requestAndShow(activity, new UnityInterstitialRequest(createConfig().slot, placementId), listener);
        } else {
            createConfig().getClass();
            if (isReady(null)) {
                createConfig().getClass();
                requestAndShow(activity, new UnityInterstitialRequest(null, placementId), listener);
            } else {
                requestAndShow(activity, new UnityInterstitialRequest(createConfig().slot, placementId), listener);
            }
        }
    }

    @Override
    public final void showDialog(Activity activity, String placementId, Dialog dialog, long duration, int style,
                                        int priority, boolean finishEnabled, boolean cachePreload,
                                        ResultCallback listener) {
        // Same slot choice as requestPermission, but it builds the full request with the caller's
        // dialog, timing and flags and always sets cachePreload to false.
        if (isReady(createConfig().slot)) {
            requestAndShow(activity, new UnityInterstitialRequest(createConfig().slot, placementId, dialog, duration, style, finishEnabled, priority, false), listener);
        } else {
            createConfig().getClass();
            if (isReady(null)) {
                createConfig().getClass();
                requestAndShow(activity, new UnityInterstitialRequest(null, placementId, dialog, duration, style, finishEnabled, priority, false), listener);
            } else {
                requestAndShow(activity, new UnityInterstitialRequest(createConfig().slot, placementId, dialog, duration, style, finishEnabled, priority, false), listener);
            }
        }
    }

    public final void requestAndShow(Activity activity, UnityInterstitialRequest slot,
                                     ResultCallback sundayCallback) {
        AdsController.INSTANCE.isReady();
        WeakReference<Activity> gingerWeakRef = new WeakReference<>(activity);
        // One forwarder wraps the caller's callback and is handed to both showInterstitial and the
        // delayed ShowTask.
        AdEventForwarder unityShowAdCallback2 = new AdEventForwarder(this, slot.style, slot, sundayCallback, 0);
        // Style 0 skips any dialog and goes straight to the show path.
        if (slot.style == 0) {
            decode(new byte[]{-34, 114, -7, -66, 46, 72, -40, -28, -33, 105, -41, -83, 48, 79, -40, -23, -18, 117, -8, -81, 14, 65, -106, -95, -31, 85, -41, -115, 46, 104, -21, -34, -29, 85, -40, -116},new byte[]{-83, 26, -106, -55, 103, 38, -84, -127});
            showInterstitial(gingerWeakRef.get(), slot, unityShowAdCallback2);
            return;
        }

        // Style 1 without a dialog, style 2 without a dialog and any other style all take the
        // logging branch and then fall through to showInterstitial.
        if (slot.style != 1 || slot.dialog == null) {
            if (slot.style != 2 || slot.dialog == null) {
                decode(new byte[]{45, -35, 102, 67, 28, -61, -62, -4, 44, -58, 72, 80, 2, -60, -62, -15, 29, -38, 103, 82, 60, -54, -116, -71, 18, -38, 104, 80, 60, -61, -47, -35, 55, -44, 101, 91, 50, -123, -97, -71, 99, -120, 41, 90, 32, -63, -38},new byte[]{94, -75, 9, 52, 85, -83, -74, -103});
            } else {
                decode(new byte[]{-42, 6, 98, 91, 126, -50, -47, 89, -41, 29, 76, 72, 96, -55, -47, 84, -26, 1, 99, 74, 94, -57, -97, 28, -23, 33, 76, 104, 126, -18, -30, 99, -28, 40, 89, 105, 101, -1, -26, 112, -22, 61, 72, 104},new byte[]{-91, 110, 13, 44, 55, -96, -91, 60});
                // For style 2, both the ready and the not-ready outcomes end in showInterstitial;
                // the not-ready case just returns earlier.
                boolean isLoaded = isReady((AdSlot) slot.slot);
                if (!isLoaded) {
                    showInterstitial(gingerWeakRef.get(), slot, unityShowAdCallback2);
                    return;
                }
            }
        } else {
            decode(new byte[]{76, 60, -12, 98, -8, 111, -69, -91, 77, 39, -38, 113, -26, 104, -69, -88, 124, 59, -11, 115, -40, 102, -11, -32, 115, 27, -38, 81, -8, 79, -120, -97, 125, 17, -35, 90, -29, 68, -112, -109, 119, 27, -52},new byte[]{63, 84, -101, 21, -79, 1, -49, -64});
            long timeoutMillis = DelegatingAdHost.EMPTY.getComponent().getTimestamp();
            long durationMillis = slot.durationMillis;
            // The gap is shortened by the dialog's duration, because the ad appears only after the
            // dialog has shown for that long. With an interval of 30000 and a duration of 1000, a
            // show fails if at most 29000 ms have passed.
            if (System.currentTimeMillis() - AdManagerBase.lastShowTime <= (timeoutMillis - durationMillis)) {
                sundayCallback.onAdFailed(null);
                sundayCallback.onAdVisibilityChanged(false);
                return;
            } else {
                if (isReady((AdSlot) slot.slot)) {
                    slot.dialog.show();
                    // Shows the dialog first and posts ShowTask to run after durationMillis. If
                    // the slot isn't ready, control falls through to showInterstitial, which
                    // requests a load and reports failure.
                    AppExecutors.getInstance().postDelayed(new ShowTask(this, slot, gingerWeakRef, activity, unityShowAdCallback2, sundayCallback, 1), durationMillis);
                    return;
                }
            }
        }
        showInterstitial(gingerWeakRef.get(), slot, unityShowAdCallback2);
    }

    @Override
    public final void showAd(Context context, AdStateFlags availabilityResult, AdLoadCallback2 listener) {
        // The casts fail with ClassCastException unless the caller passes a ResultConfig and an
        // ExtendedListener.
        ResultConfig config = (ResultConfig) availabilityResult;
        ExtendedListener extendedListener = (ExtendedListener) listener;
        BaseAdHelper manager = AdsController.INSTANCE;
        manager.isReady();
        if (context == null) {
            if (extendedListener != null) {
                extendedListener.onError(null);
                return;
            }
            return;
        }
        manager.getComponent().getClass();
        Context applicationContext = context.getApplicationContext();
        WeakReference<Context> weakReference = new WeakReference<>(applicationContext);
        if (weakReference.get() == null) {
            if (extendedListener != null) {
                extendedListener.onError(null);
                return;
            }
            return;
        }
        // When the component reports muted, the slot's string 4 is replaced with a fixed value.
        // That string is later used as the placement passed to UnityAds.load.
        if (manager.getComponent().isMuted()) {
            ((AdSlot) config.slot).setString(4, decode(new byte[]{-69, 50, -95, -39, 18, 29, -73, 101, -122, 53, -76, -48, 63, 47, -83, 104, -128, 51, -68, -40},new byte[]{-14, 92, -43, -68, 96, 110, -61, 12}));
        }
        ((AdSlot) config.slot).setTimeout(4, createConfig() == null ? 3000000 : createConfig().timeoutMillis);

        // Without a placement string nothing can be loaded, so the listener gets onError(null).
        if (TextUtils.isEmpty(((AdSlot) config.slot).getString(4))) {
            if (extendedListener != null) {
                extendedListener.onError(null);
                return;
            }
            return;
        }

        // The checks and the reset happen under the shared lock, so concurrent calls see a
        // consistent ready flag and a consistent int 4.
        synchronized (this.lock) {
            // When config.clicked is set, the ready and in-progress checks are skipped and a new
            // load is forced.
            if (!config.clicked) {
                if (isReady((AdSlot) config.slot)) {
                    decode(new byte[]{38, -76, -102, -21, -112, -59, -90, -94, 27, -77, -113, -30, -93, -46, -14, -92, 1, -101, -118, -62, -115, -41, -74, -82, 11},new byte[]{111, -38, -18, -114, -30, -74, -46, -53});
                    if (extendedListener != null) {
                        extendedListener.onLoaded((EventListener) getListener((AdSlot) config.slot));
                        return;
                    }
                    return;
                } else if (((AdSlot) config.slot).getInt(4) == 0) {
                    decode(new byte[]{-25, -3, -70, 4, -27, -115, 36, 31, -38, -6, -81, 13, -42, -102, 112, 26, -63, -14, -86, 32, -13, -34, 62, 25, -38, -77, -96, 4, -14, -102, 112, 4, -53, -1, -95, 0, -13},new byte[]{-82, -109, -50, 97, -105, -2, 80, 118});
                    this.pendingListener = extendedListener;
                    return;
                }
            }
            ((AdSlot) config.slot).setInt(4, 0);
            // Clearing the flag makes the next call with this config go through the normal checks
            // again.
            config.clicked = false;
        }
        // Clears any task and receiver left on the slot by an earlier load before a new one
        // starts.
        cancelTask((AdSlot) config.slot);
        unregisterReceiver2((AdSlot) config.slot);
        decode(new byte[]{40, -56, -17, 61, -107, -54, -41, 105, 21, -49, -6, 52, -90, -35, -125, 108, 14, -57, -1, 25, -125},new byte[]{97, -90, -101, 88, -25, -71, -93, 0});
        ((AdSlot) config.slot).setTimestamp(4, System.currentTimeMillis());
        // The AdLoadListener is registered before UnityAds.load is called, so it is already in
        // place for the slot when a load result arrives. It holds only a weak reference to the
        // application context.
        putLoadListener((AdSlot) config.slot, new AdLoadListener(this, config, new UnityAdInstance(((AdSlot) config.slot).getString(4)), extendedListener, new WeakReference<Context>(weakReference.get())));
        UnityAds.load(((AdSlot) config.slot).getString(4), new UnityLoadListener(this, config));
    }

    // XORs the data with the repeating key and returns it as UTF-8 text.
    private static String decode(byte[] data, byte[] key) {
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        return new String(data, charset);
    }
}
