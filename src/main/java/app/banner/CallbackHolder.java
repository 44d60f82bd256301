/*
 * Turns the outcome of a config fetch into work posted on an executor, and the integer kind
 * chooses between two flows. Kind 0 belongs to an AdLifecycleManager: on either outcome it drops
 * this holder from RemoteConfigLoader's pending set and posts a LoadTask, with mode 0 on success
 * and mode 1 on failure. Any other kind stores a SettingsStore value into an UpdateInfo and
 * reports to an AdManager through ResultTask or BackgroundTask. Only the callback field can
 * change, so DeliverResultTask can clear it once the result has been handed over.
 */
package app.banner;

import app.ads8.AdManager;
import executors.AppExecutors;
import app.ads9.DelegatingAdHost;
import app.core2.RemoteConfigLoader;
import app.core2.TaskCallback;
import settings.SettingsStore;
import app.callbacks2.BackgroundTask;
import app.update.ResultTask;
import app.update.UpdateInfo;

public final class CallbackHolder implements TaskCallback {

    public final int kind;
    public final Object owner;
    public final Object key;
    /**
     * Not final because DeliverResultTask sets it to null after delivering, so one holder passes
     * on at most one result.
     */
    public Object callback;

    public CallbackHolder(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.key = obj2;
        this.callback = obj3;
    }

    @Override
    public final void onFailure() {
        switch (kind) {
            case 0:
                AdLifecycleManager adLifecycleManager = (AdLifecycleManager) this.owner;
                adLifecycleManager.getClass();
                DelegatingAdHost.EMPTY.getNetwork().getClass();
                String str = RemoteConfigLoader.labelA;
                // The removal is synchronized on the RemoteConfigLoader class, the same lock
                // onSuccess uses, so both paths change the shared pending set under one lock.
                synchronized (RemoteConfigLoader.class) {
                    RemoteConfigLoader.pendingCallbacks.remove(this);
                }
                // Mode 1 makes LoadTask read back the string that an earlier mode 0 run saved in
                // preferences, instead of looking it up in SettingsStore.
                AppExecutors.getInstance().runOnMain(new LoadTask(this, 1));
                return;
            // Any kind other than 0 lands here: UpdateInfo.key is reset to an empty string, then
            // code 1 is reported to the AdManager on a background thread.
            default:
                ((UpdateInfo) this.owner).key = "";

                AppExecutors.getInstance().runOnBackground(new ResultTask((AdManager) this.callback, 1));
                return;
        }
    }

    @Override
    public final void onSuccess() {
        switch (kind) {
            case 0:
                String str = RemoteConfigLoader.labelA;
                synchronized (RemoteConfigLoader.class) {
                    RemoteConfigLoader.pendingCallbacks.remove(this);
                }
                AppExecutors.getInstance().runOnMain(new LoadTask(this, 0));
                return;
            default:
                // The key field holds the SettingsStore lookup name for these kinds, and callback
                // holds the AdManager.
                String remoteConfig = SettingsStore.getInstance().get((String) this.key);
                UpdateInfo updateInfo = (UpdateInfo) this.owner;
                updateInfo.key = remoteConfig;
                AdManager adManager = (AdManager) this.callback;
                // Null and empty both count as no value: config is cleared and code 2 goes out on
                // a background thread. Otherwise a BackgroundTask (variant 25) carries the key to
                // the AdManager on the main thread.
                if (updateInfo.key == null || updateInfo.key.isEmpty()) {
                    updateInfo.config = null;
                    AppExecutors.getInstance().runOnBackground(new ResultTask(adManager, 2));
                } else {
                    AppExecutors.getInstance().runOnMain(new BackgroundTask(updateInfo, updateInfo.key, adManager, 25));
                }
                return;
        }
    }
}
