/*
 * Runs one deferred ad step for a given key, choosing between two branches by kind. Kind 0 treats
 * the owner as a DrawerAdManager and the timer as a UnityBannerAd, acts only when the key's state
 * is 1, and compares elapsed time with the config's timeoutMillis: it calls refresh once the
 * timeout is reached and scheduleRefresh before that. Any other kind treats the owner as an
 * AdOverlayGuard and the timer as an AdViewWrapper, needs a non-null holder and a key count of
 * exactly 1, then calls showLoadedAd once the cache duration has passed and handleLoadedAd before
 * that. All fields are final, so every run of one task takes the same branch with the same inputs.
 */
package app.ads3;

import app.ads9.AdController;
import app.ads9.ElapsedTimer;
import app.ads9.TimedAdRequest;
import ads.banner.AdViewWrapper;
import app.ads8.AdHolder;
import ads.AdOverlayGuard;
import ads.unity.banner.UnityBannerAd;

import java.nio.charset.StandardCharsets;

public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run: 0 for the DrawerAdManager path, any other value for the
     * AdOverlayGuard path.
     */
    public final int kind;
    public final AdController owner;
    public final AdHolder callback;
    public final String key;
    /**
     * Must be a UnityBannerAd for kind 0 and an AdViewWrapper otherwise, or the cast in run throws
     * ClassCastException.
     */
    public final ElapsedTimer value;

    /**
     * Stores the arguments without checks, so a null holder or timer only shows up when run
     * executes.
     */
    public DispatchTask(AdController owner, AdHolder callback, String key, ElapsedTimer value, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // Throws ClassCastException if a kind-0 task was built with an owner that is not a
                // DrawerAdManager.
                DrawerAdManager manager = (DrawerAdManager) owner;
                AdHolder callback = this.callback;
                // Casting null succeeds, so a missing timer ends the task silently; the holder is
                // not null-checked on this path.
                ElapsedTimer timer = (UnityBannerAd) this.value;
                if (timer == null) {
                    return;
                }
                String k = this.key;
                // Only state 1 continues; any other state returns without refreshing or
                // rescheduling.
                if (manager.getStateByKey(k) != 1) {
                    byte[] data = {};
                    byte[] mask = {};
                    for (int i = 0, j = 0; i < data.length; i++, j++) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= mask[j];
                    }
                    new String(data, StandardCharsets.UTF_8);
                    return;
                }
                long timeout = ((TimedAdRequest) manager.createConfig()).timeoutMillis;
                // With timeoutMillis 30000, an elapsed 30000 triggers refresh, because equality
                // counts as expired, while 12000 leads to scheduleRefresh.
                if (timer.getElapsedTime() >= timeout) {
                    manager.refresh(callback, k, timer);
                } else {
                    byte[] data = {};
                    byte[] mask = {};
                    for (int i = 0, j = 0; i < data.length; i++, j++) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= mask[j];
                    }
                    new String(data, StandardCharsets.UTF_8);
                    manager.scheduleRefresh(callback, k, timer);
                }
            }
            default -> {
                AdOverlayGuard manager = (AdOverlayGuard) owner;
                AdHolder payload = callback;
                // Unlike kind 0, this branch requires a non-null holder before it goes on.
                if (payload == null) {
                    return;
                }
                ElapsedTimer timer = (AdViewWrapper) value;
                if (timer == null) {
                    return;
                }
                String k = this.key;
                // The count must be exactly 1; both 0 and 2 end the task without showing or
                // handling the ad.
                if (manager.getCount(k) != 1) {
                    byte[] data = {};
                    byte[] mask = {};
                    for (int i = 0, j = 0; i < data.length; i++, j++) {
                        if (j >= 8) {
                            j = 0;
                        }
                        data[i] ^= mask[j];
                    }
                    new String(data, StandardCharsets.UTF_8);
                } else {
                    long duration = manager.getCacheDuration();
                    // With a cache duration of 5000, an elapsed 5000 or more calls showLoadedAd,
                    // and 4999 calls handleLoadedAd.
                    if (timer.getElapsedTime() >= duration) {
                        manager.showLoadedAd(payload, k, timer);
                    } else {
                        byte[] data = {};
                        byte[] mask = {};
                        for (int i = 0, j = 0; i < data.length; i++, j++) {
                            if (j >= 8) {
                                j = 0;
                            }
                            data[i] ^= mask[j];
                        }
                        new String(data, StandardCharsets.UTF_8);
                        manager.handleLoadedAd(payload, k, timer);
                    }
                }
            }
        }
    }
}
