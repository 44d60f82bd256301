/*
 * Forwards Android activity lifecycle events to one of three owners chosen by kind: 0 casts target
 * to AppOpenAdManager, 1 to AppOpenManager, and any other value to AdDisplayState. For the two
 * manager kinds the callbacks keep weak references to the created and the current activity and
 * toggle the owner's paused or fetching flag. When an activity is destroyed, they clear only the
 * references that point at that activity, and they reset load state once no activity is still
 * started. For the AdDisplayState kind only resume does work: unless the state is dismissed, it
 * records the activity and starts an update check by one of three paths. Each manager branch also
 * rebuilds a string by XORing a byte array with a repeating 8-byte key.
 */
package app.ui;

import app.banner.CallbackHolder;

import ads.appopen.AppOpenManager;

import app.ads6.AdOptions;

import app.containers.AdContainerHolder;

import executors.AppExecutors;

import settings.SettingsStore;

import app.ads.callbacks.QueuedTask;

import app.ads7.AdsController;

import app.ads7.AdsInitializer;

import app.ads8.AdManager;

import app.core2.ActivityLifecycleListener;

import app.core2.AppServices;

import app.core2.RemoteConfigLoader;

import app.libraries.TaggedWrapper;

import app.update.AdDisplayState;

import app.update.UpdateConfig;

import app.update.UpdateInfo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

// Lifecycle callbacks shared by several owners; kind selects the owner's type.
public final class AppActivityCallbacks implements ActivityLifecycleListener {

    /**
     * Set once in the constructor; it fixes which cast every callback applies to target, so a kind
     * that does not match the target's class throws ClassCastException on the first event that
     * uses it.
     */
    public final int kind;
    /**
     * A strong reference to the owner whose fields the callbacks read and write; AppOpenAdManager
     * passes itself with kind 0.
     */
    public final Object target;

    public AppActivityCallbacks(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Stores the new activity so that later events and the owner can reach it; every kind other
     * than 0 and 1 ignores this event.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Object inner = target;
        switch (kind) {
            case 0: {
                AppOpenAdManager manager = (AppOpenAdManager) inner;
                String tag = manager.tag;
                byte[] encoded = {-79, -43, 14, 84, 6, -110, -96, 64, -86, -62, 12, 69, 23, -102, -94, 76, -70, -127, 111, 86, 17, -113, -65, 95, -73, -49, 54, 23, 79, -37};
                byte[] key = {-34, -69, 79, 55, 114, -5, -42, 41};
                int keyLen = key.length;
                int len = encoded.length;
                int k = 0;
                int i = 0;
                // The key index i wraps to 0 after key[7], so each byte k is XORed with key[k % 8]
                // and all 30 bytes are rewritten in place.
                while (k < len) {
                    if (i >= keyLen) {
                        i = 0;
                    }
                    encoded[k] = (byte) (encoded[k] ^ key[i]);
                    k++;
                    i++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                // Replaces any earlier reference; onActivityDestroyed sets it to null again only
                // while it still points at this same activity.
                manager.createdActivity = new WeakReference(activity);
                return;
            }
            case 1: {
                AppOpenManager manager = (AppOpenManager) inner;
                String tag = manager.tag;
                byte[] encoded = {28, -113, 69, -98, -5, -58, -41, -23, 7, -104, 71, -113, -22, -50, -43, -27, 23, -37, 36, -100, -20, -37, -56, -10, 26, -107, 125, -35, -78, -113};
                byte[] key = {115, -31, 4, -3, -113, -81, -95, -128};
                int keyLen = key.length;
                int len = encoded.length;
                int k = 0;
                int i = 0;
                while (k < len) {
                    if (i >= keyLen) {
                        i = 0;
                    }
                    encoded[k] = (byte) (encoded[k] ^ key[i]);
                    k++;
                    i++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                // Kind 1 stores the created activity in lastActivityRef, which plays the role that
                // createdActivity plays for kind 0.
                manager.lastActivityRef = new WeakReference(activity);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Clears the paused or fetching flag, drops any reference to the dying activity, and resets
     * load state when no activity is started.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        Object inner = target;
        switch (kind) {
            case 0: {
                AppOpenAdManager manager = (AppOpenAdManager) inner;
                manager.paused.set(false);
                byte[] encoded = {58, -103, -118, 115, 19, -117, -105, 106, 33, -114, -113, 117, 20, -106, -109, 108, 44, -110, -81, 42, 71, -125, -126, 119, 60, -127, -94, 100, 30, -62, -36, 35};
                byte[] key = {85, -9, -53, 16, 103, -30, -31, 3};
                int i = 0;
                int k = 0;
                // Unlike the other loops, the bounds here are literals: 32 is the array length and
                // 8 is the key length, so resizing either array also needs these numbers changed.
                while (i < 32) {
                    if (k >= 8) {
                        k = 0;
                    }
                    encoded[i] = (byte) (encoded[i] ^ key[k]);
                    i++;
                    k++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                WeakReference resumedRef = manager.resumedActivity;
                // The comparison is by identity, so when an older activity is destroyed after a
                // newer one has resumed, the newer reference is kept.
                if (resumedRef != null && resumedRef.get() == activity) {
                    manager.resumedActivity = null;
                }
                WeakReference createdRef = manager.createdActivity;
                if (createdRef != null && createdRef.get() == activity) {
                    manager.createdActivity = null;
                }
                // A started count of 0 or less means no activity is started now; loading, adState
                // and loadTime then go back to their initial values false, 1 and 0.
                if (AdsController.INSTANCE.application.startedCount <= 0) {
                    manager.loading.set(false);
                    manager.adState = 1;
                    manager.loadTime = 0L;
                }
                return;
            }
            case 1: {
                AppOpenManager manager = (AppOpenManager) inner;
                manager.fetching.set(false);
                byte[] encoded = {-116, -32, 53, 91, -2, 43, -28, 60, -105, -9, 48, 93, -7, 54, -32, 58, -102, -21, 16, 2, -86, 35, -15, 33, -118, -8, 29, 76, -13, 98, -81, 117};
                byte[] key = {-29, -114, 116, 56, -118, 66, -110, 85};
                int i = 0;
                int k = 0;
                while (i < 32) {
                    if (k >= 8) {
                        k = 0;
                    }
                    encoded[i] = (byte) (encoded[i] ^ key[k]);
                    i++;
                    k++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                WeakReference currentRef = manager.currentActivityRef;
                if (currentRef != null && currentRef.get() == activity) {
                    manager.currentActivityRef = null;
                }
                WeakReference lastRef = manager.lastActivityRef;
                if (lastRef != null && lastRef.get() == activity) {
                    manager.lastActivityRef = null;
                }
                // This is the same reset as for kind 0, but it reads the count from AdsInitializer
                // and resets the AppOpenManager fields retryAttempt and lastLoadTime.
                if (AdsInitializer.INSTANCE.application.startedCount <= 0) {
                    manager.loading.set(false);
                    manager.retryAttempt = 1;
                    manager.lastLoadTime = 0L;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Sets the flag to true; started, stopped and destroyed all set it back to false, so it is
     * true only from a pause until the next one of those events.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        Object inner = target;
        switch (kind) {
            case 0: {
                AppOpenAdManager manager = (AppOpenAdManager) inner;
                manager.paused.set(true);
                String tag = manager.tag;
                byte[] encoded = {-3, 106, -51, 11, 113, 63, 103, -49, -26, 125, -36, 9, 112, 37, 116, -62, -88, 36, -19, 11, 113, 63, 103, -49, -26, 125, -84, 85, 37};
                byte[] key = {-110, 4, -116, 104, 5, 86, 17, -90};
                int keyLen = key.length;
                int len = encoded.length;
                int k = 0;
                int i = 0;
                while (k < len) {
                    if (i >= keyLen) {
                        i = 0;
                    }
                    encoded[k] = (byte) (encoded[k] ^ key[i]);
                    k++;
                    i++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                return;
            }
            case 1: {
                AppOpenManager manager = (AppOpenManager) inner;
                manager.fetching.set(true);
                String tag = manager.tag;
                byte[] encoded = {-67, -95, 47, -25, 107, -61, 58, -26, -90, -74, 62, -27, 106, -39, 41, -21, -24, -17, 15, -25, 107, -61, 58, -26, -90, -74, 78, -71, 63};
                byte[] key = {-46, -49, 110, -124, 31, -86, 76, -113};
                int keyLen = key.length;
                int len = encoded.length;
                int k = 0;
                int i = 0;
                while (k < len) {
                    if (i >= keyLen) {
                        i = 0;
                    }
                    encoded[k] = (byte) (encoded[k] ^ key[i]);
                    k++;
                    i++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                return;
            }
            default:
                return;
        }
    }

    /**
     * For the manager kinds this stores the activity as current; for any other kind it starts the
     * update flow below.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        Object inner = target;
        switch (kind) {
            case 0: {
                AppOpenAdManager manager = (AppOpenAdManager) inner;
                String tag = manager.tag;
                byte[] encoded = {122, -12, 115, -98, -22, -55, -15, -110, 97, -29, 96, -104, -19, -43, -22, -98, 113, -96, 18, -100, -3, -44, -18, -115, 124, -18, 75, -35, -93, -128};
                byte[] key = {21, -102, 50, -3, -98, -96, -121, -5};
                int keyLen = key.length;
                int len = encoded.length;
                int k = 0;
                int i = 0;
                while (k < len) {
                    if (i >= keyLen) {
                        i = 0;
                    }
                    encoded[k] = (byte) (encoded[k] ^ key[i]);
                    k++;
                    i++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                // Both start and resume write resumedActivity, so it follows the latest visible
                // activity; isOnExcludedScreen reads it.
                manager.resumedActivity = new WeakReference(activity);
                manager.getClass();
                manager.getClass();
                AdsController.INSTANCE.getAdsState().getClass();
                return;
            }
            case 1: {
                AppOpenManager manager = (AppOpenManager) inner;
                String tag = manager.tag;
                byte[] encoded = {-4, -120, 92, -74, -7, -97, -5, 83, -25, -97, 79, -80, -2, -125, -32, 95, -9, -36, 61, -76, -18, -126, -28, 76, -6, -110, 100, -11, -80, -42};
                byte[] key = {-109, -26, 29, -43, -115, -10, -115, 58};
                int keyLen = key.length;
                int len = encoded.length;
                int k = 0;
                int i = 0;
                while (k < len) {
                    if (i >= keyLen) {
                        i = 0;
                    }
                    encoded[k] = (byte) (encoded[k] ^ key[i]);
                    k++;
                    i++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                manager.currentActivityRef = new WeakReference(activity);
                Reference reqRef = manager.requestRef;
                // Checks the reference and then its referent for null, because the garbage
                // collector can clear the referent at any time.
                if (reqRef != null && reqRef.get() != null) {
                    ((AdOptions) manager.requestRef.get()).getClass();
                }
                manager.getClass();
                AdsInitializer.INSTANCE.getConsentConfig().getClass();
                return;
            }
            // Only this callback handles a kind other than 0 or 1, so every other lifecycle event
            // does nothing for an AdDisplayState owner.
            default: {
                WeakReference weakRef = new WeakReference(activity);
                AdDisplayState displayState = (AdDisplayState) inner;
                // The activity is stored before the dismissed check, so the latest activity is
                // recorded even after a dismissal.
                displayState.activityRef = weakRef;
                AtomicBoolean dismissFlag = displayState.dismissed;
                if (dismissFlag.get()) {
                    return;
                }
                TaggedWrapper wrapper = displayState.wrapper;
                AppServices services = null;
                // Touches services only when the wrapper exists and its AdContainerHolder payload
                // has non-null services; a null wrapper skips this step.
                if ((wrapper == null ? null : (AppServices) ((AdContainerHolder) wrapper.payload).services) != null) {
                    if (wrapper != null) {
                        services = (AppServices) ((AdContainerHolder) wrapper.payload).services;
                    }
                    services.getClass();
                }
                UpdateInfo updateInfo = UpdateInfo.getInstance();
                TaggedWrapper wrapper2 = displayState.wrapper;
                String adUnitId;
                // TextUtils.isEmpty is true for both null and "", so a missing or blank ad unit id
                // takes the built-in branch.
                if (wrapper2 != null && !TextUtils.isEmpty((String) ((AdContainerHolder) wrapper2.payload).adUnitId)) {
                    adUnitId = (String) ((AdContainerHolder) displayState.wrapper.payload).adUnitId;
                } else {
                    // built-in fallback value
                    byte[] encoded = {-41, 106, 95, 5, 11, -118, 9, 59, -42, 119, 76, 2, 11};
                    // The array has 13 bytes and the key 8, so bytes 8 to 12 are XORed again with
                    // key[0] to key[4].
                    byte[] key = {-79, 5, 45, 102, 110, -43, 124, 75};
                    int i = 0;
                    int k = 0;
                    while (i < 13) {
                        if (k >= 8) {
                            k = 0;
                        }
                        encoded[i] = (byte) (encoded[i] ^ key[k]);
                        i++;
                        k++;
                    }
                    Charset cs = StandardCharsets.UTF_8;
                    adUnitId = new String(encoded, cs);
                }
                // This AdManager, built from the display state and the code 13, receives the
                // result of whichever of the three paths below runs.
                AdManager adManager = new AdManager(displayState, 13);
                UpdateConfig config = updateInfo.config;
                // A loaded config runs a QueuedTask on the shared executor. With no config and no
                // SettingsStore instance, checkPending runs on this thread. Otherwise
                // RemoteConfigLoader runs or queues a CallbackHolder that carries the update info,
                // the ad unit id and the manager.
                if (config != null) {
                    // Dismissed is checked again just before scheduling, so a dismissal set after
                    // the first check still stops the task.
                    if (dismissFlag.get()) {
                        return;
                    }
                    AppExecutors.getInstance().execute(new QueuedTask(2, adManager, config));
                    return;
                }
                if (SettingsStore.getInstance() == null) {
                    adManager.checkPending();
                    return;
                } else {
                    RemoteConfigLoader.runOrQueue(new CallbackHolder(updateInfo, adUnitId, adManager, 1));
                    return;
                }
            }
        }
    }

    /**
     * No kind saves any state, so nothing is restored after the activity is recreated.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        switch (kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    /**
     * Clears the paused or fetching flag and stores the activity as current, for kind 0 in the
     * same field that resume writes.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        Object inner = target;
        switch (kind) {
            case 0: {
                AppOpenAdManager manager = (AppOpenAdManager) inner;
                manager.paused.set(false);
                String tag = manager.tag;
                byte[] encoded = {88, -9, -54, -38, 42, 95, 98, 59, 67, -32, -40, -51, 63, 68, 96, 55, 83, -93, -85, -40, 61, 66, 125, 36, 94, -19, -14, -103, 99, 22};
                byte[] key = {55, -103, -117, -71, 94, 54, 20, 82};
                int keyLen = key.length;
                int len = encoded.length;
                int k = 0;
                int i = 0;
                while (k < len) {
                    if (i >= keyLen) {
                        i = 0;
                    }
                    encoded[k] = (byte) (encoded[k] ^ key[i]);
                    k++;
                    i++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                manager.resumedActivity = new WeakReference(activity);
                return;
            }
            case 1: {
                AppOpenManager manager = (AppOpenManager) inner;
                manager.fetching.set(false);
                String tag = manager.tag;
                byte[] encoded = {-80, 100, -109, 99, -35, 70, 124, -90, -85, 115, -127, 116, -56, 93, 126, -86, -69, 48, -14, 97, -54, 91, 99, -71, -74, 126, -85, 32, -108, 15};
                byte[] key = {-33, 10, -46, 0, -87, 47, 10, -49};
                int keyLen = key.length;
                int len = encoded.length;
                int k = 0;
                int i = 0;
                while (k < len) {
                    if (i >= keyLen) {
                        i = 0;
                    }
                    encoded[k] = (byte) (encoded[k] ^ key[i]);
                    k++;
                    i++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                manager.currentActivityRef = new WeakReference(activity);
                return;
            }
            default:
                return;
        }
    }

    /**
     * Only clears the flag; the activity references stay until onActivityDestroyed.
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        Object inner = target;
        switch (kind) {
            case 0: {
                AppOpenAdManager manager = (AppOpenAdManager) inner;
                manager.paused.set(false);
                String tag = manager.tag;
                byte[] encoded = {40, -5, 47, -11, 96, 52, -49, -105, 51, -20, 61, -30, 123, 45, -55, -101, 35, -81, 78, -9, 119, 41, -48, -120, 46, -31, 23, -74, 41, 125};
                byte[] key = {71, -107, 110, -106, 20, 93, -71, -2};
                int keyLen = key.length;
                int len = encoded.length;
                int k = 0;
                int i = 0;
                while (k < len) {
                    if (i >= keyLen) {
                        i = 0;
                    }
                    encoded[k] = (byte) (encoded[k] ^ key[i]);
                    k++;
                    i++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                return;
            }
            case 1: {
                AppOpenManager manager = (AppOpenManager) inner;
                manager.fetching.set(false);
                String tag = manager.tag;
                byte[] encoded = {95, -68, 6, 13, 89, 122, -90, 44, 68, -85, 20, 26, 66, 99, -96, 32, 84, -24, 103, 15, 78, 103, -71, 51, 89, -90, 62, 78, 16, 51};
                byte[] key = {48, -46, 71, 110, 45, 19, -48, 69};
                int keyLen = key.length;
                int len = encoded.length;
                int k = 0;
                int i = 0;
                while (k < len) {
                    if (i >= keyLen) {
                        i = 0;
                    }
                    encoded[k] = (byte) (encoded[k] ^ key[i]);
                    k++;
                    i++;
                }
                Charset cs = StandardCharsets.UTF_8;
                new String(encoded, cs);
                activity.getClass().toString();
                return;
            }
            default:
                return;
        }
    }
}
