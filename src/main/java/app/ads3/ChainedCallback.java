/*
 * Continues a chain of ad loads after each load ends. onLoaded and onError behave the same: if the
 * controller's queue is empty they run loadNext, otherwise they remove the queue's first entry and
 * pass it with the same loadNext to the controller's loadThen. Each queued entry therefore loads
 * in turn until the queue is empty, and only then does loadNext run. Kind 0 treats the controller
 * as a DrawerAdManager with its pendingLoads; any other kind treats it as an AdOverlayGuard with
 * its loadQueue.
 */
package app.ads3;

import java.nio.charset.StandardCharsets;

import ads.AdOverlayGuard;
import ads.TaskAdapter;
import app.ads9.AdController;
import app.ads9.AdHandle;
import app.ads9.ExtendedAdLoadCallback;

/** Load callback that continues the chain: on success/error, load the next queued candidate. */
public final class ChainedCallback implements ExtendedAdLoadCallback {
    /**
     * Must be a DrawerAdManager when kind is 0 and an AdOverlayGuard otherwise, or the cast in
     * either callback throws ClassCastException.
     */
    public final AdController controller;
    /**
     * Runs only once the queue is empty; until then it is handed on to loadThen, so it fires at
     * the end of the chain.
     */
    public final Runnable loadNext;

    public ChainedCallback(AdController controller, Runnable loadNext, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.loadNext = loadNext;
    }

    /**
     * The loaded handle is not used; success only advances the chain.
     */
    @Override
    public void onLoaded(AdHandle handle) {
        AdController controller = this.controller;
        Runnable loadNext = this.loadNext;
        switch (kind) {
            case 0: {
                DrawerAdManager drawerAdManager = (DrawerAdManager) controller;
                byte[] op = {};
                byte[] str = {};
                byte[] result = new byte[op.length];
                int sIndex = 0;
                int oIndex = 0;
                while (oIndex < op.length) {
                    if (sIndex >= str.length) sIndex = 0;
                    result[oIndex] = (byte) (op[oIndex] ^ str[sIndex]);
                    oIndex++;
                    sIndex++;
                }
                String key = new String(result, StandardCharsets.UTF_8);
                // remove(0) takes the oldest entry, so loads run first-in first-out; e.g. with
                // queue [A, B], A loads, then B, then loadNext runs.
                if (drawerAdManager.pendingLoads.isEmpty()) {
                    loadNext.run();
                } else {
                    drawerAdManager.loadThen(drawerAdManager.pendingLoads.remove(0), loadNext);
                }
                break;
            }
            default: {
                AdOverlayGuard adOverlayGuard = (AdOverlayGuard) controller;
                byte[] op = {};
                byte[] str = {};
                byte[] result = new byte[op.length];
                int sIndex = 0;
                int oIndex = 0;
                while (oIndex < op.length) {
                    if (sIndex >= str.length) sIndex = 0;
                    result[oIndex] = (byte) (op[oIndex] ^ str[sIndex]);
                    oIndex++;
                    sIndex++;
                }
                String key = new String(result, StandardCharsets.UTF_8);
                if (adOverlayGuard.loadQueue.isEmpty()) {
                    loadNext.run();
                } else {
                    // Entries in loadQueue are cast to app.ads8.AdRequestBase before being passed
                    // to loadThen.
                    adOverlayGuard.loadThen((app.ads8.AdRequestBase) adOverlayGuard.loadQueue.remove(0), loadNext);
                }
                break;
            }
        }
    }

    /**
     * A failed load advances the chain exactly as a success does, so one failing entry does not
     * stop the ones after it.
     */
    @Override
    public void onError(TaskAdapter error) {
        AdController controller = this.controller;
        Runnable loadNext = this.loadNext;
        switch (kind) {
            case 0: {
                DrawerAdManager drawerAdManager = (DrawerAdManager) controller;
                byte[] op = {};
                byte[] str = {};
                byte[] result = new byte[op.length];
                int sIndex = 0;
                int oIndex = 0;
                while (oIndex < op.length) {
                    if (sIndex >= str.length) sIndex = 0;
                    result[oIndex] = (byte) (op[oIndex] ^ str[sIndex]);
                    oIndex++;
                    sIndex++;
                }
                String key = new String(result, StandardCharsets.UTF_8);
                if (drawerAdManager.pendingLoads.isEmpty()) {
                    loadNext.run();
                } else {
                    drawerAdManager.loadThen(drawerAdManager.pendingLoads.remove(0), loadNext);
                }
                break;
            }
            default: {
                AdOverlayGuard adOverlayGuard = (AdOverlayGuard) controller;
                byte[] op = {};
                byte[] str = {};
                byte[] result = new byte[op.length];
                int sIndex = 0;
                int oIndex = 0;
                while (oIndex < op.length) {
                    if (sIndex >= str.length) sIndex = 0;
                    result[oIndex] = (byte) (op[oIndex] ^ str[sIndex]);
                    oIndex++;
                    sIndex++;
                }
                String key = new String(result, StandardCharsets.UTF_8);
                if (adOverlayGuard.loadQueue.isEmpty()) {
                    loadNext.run();
                } else {
                    adOverlayGuard.loadThen((app.ads8.AdRequestBase) adOverlayGuard.loadQueue.remove(0), loadNext);
                }
                break;
            }
        }
    }

    /**
     * Set in the constructor; 0 selects the DrawerAdManager path in both callbacks.
     */
    public final int kind;

}
