/*
 * Runs one of two actions, picked by mode, against a shared UpdateInfo and an AdManager. Mode 0
 * passes the owner's current config on through a queued task unless display was dismissed; any
 * other mode clears the config and asks the callback to check pending work.
 */
package app.update;

import app.ads.callbacks.QueuedTask;
import app.ads8.AdManager;
import threading.TaskRunner;

public final class UpdateTask implements Runnable {
    public final int mode;
    public final UpdateInfo owner;
    public final AdManager callback;

    public UpdateTask(UpdateInfo owner, AdManager callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Hand the current config over unless the request was cancelled
                UpdateConfig config = owner.config;
                // Mode 0 needs a non-null callback whose target is an AdDisplayState; the config
                // is read before the dismissed check.
                if (!((AdDisplayState) callback.target).dismissed.get()) {
                    TaskRunner.getInstance().submit(new QueuedTask(2, callback, config));
                }
                return;
            }
            default:
                // With config null, findNotice returns null and getVersionKey returns empty, so
                // every UpdateInfo getter falls back.
                owner.config = null;
                // Only this mode allows a null callback; the config is cleared either way.
                if (callback != null) {
                    callback.checkPending();
                    return;
                } else {
                    return;
                }
        }
    }
}
