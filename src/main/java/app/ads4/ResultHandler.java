/*
 * Load-result listener whose reaction depends on a mode code fixed at construction. Mode 0 ignores
 * events, mode 1 drives BannerAdManager, and any other mode drives UnityBannerManager. onError and
 * onLoaded behave identically, so success or failure of a load leads to the same follow-up.
 */
package app.ads4;

import app.actions.AdAction;

import app.banner.AdLifecycleManager;

import ads.banner.BannerAdManager;

import app.ads9.AdHandle;

import ads.TaskAdapter;

import ads.unity.banner.UnityBannerManager;

import location.ui.helpers.ExtendedListener;

public final class ResultHandler implements ExtendedListener {
    /**
     * Selects one of three behaviours: 0, 1, or anything else; AdsManager passes 0.
     */
    public final int mode;

    public ResultHandler(int i) {
        this.mode = i;
    }

    private final void skipError(TaskAdapter taskAdapter) {
    }

    @Override
    public final void onError(TaskAdapter taskAdapter) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // Drains the load queue twice with action code 3, then tells lifecycle listeners
                // that something changed.
                BannerAdManager.INSTANCE.drainLoadQueue(new AdAction(3));
                BannerAdManager.INSTANCE.drainLoadQueue(new AdAction(3));
                AdLifecycleManager.instance.notifyChanged();
                return;
            default:
                // Other modes follow the same pattern on the Unity banner manager: two loadAll
                // calls with action 3, then the change notification.
                UnityBannerManager.instance.loadAll(new AdAction(3));
                UnityBannerManager.instance.loadAll(new AdAction(3));
                AdLifecycleManager.instance.notifyChanged();
                return;
        }
    }

    @Override
    public final void onLoaded(AdHandle adHandle) {
        switch (this.mode) {
            case 0:
                return;
            case 1:
                // Same sequence as the error path, so mode 1 reacts to a loaded ad exactly as to a
                // failure.
                BannerAdManager.INSTANCE.drainLoadQueue(new AdAction(3));
                BannerAdManager.INSTANCE.drainLoadQueue(new AdAction(3));
                AdLifecycleManager.instance.notifyChanged();
                return;
            default:
                UnityBannerManager.instance.loadAll(new AdAction(3));
                UnityBannerManager.instance.loadAll(new AdAction(3));
                AdLifecycleManager.instance.notifyChanged();
                return;
        }
    }
}
