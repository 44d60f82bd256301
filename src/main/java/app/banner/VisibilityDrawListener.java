/*
 * Tracks on each draw whether a BannerController's container is alive and shown, and flips the
 * controller's initialized flag only when that state changes. On the first shown draw it clears
 * AppContext's pending flag and flushes if pending was set. When the container becomes hidden or
 * gone it flushes again. In both cases a null listeners list suppresses the flush but not the flag
 * change.
 */
package app.banner;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.List;

public final class VisibilityDrawListener implements ViewTreeObserver.OnDrawListener {
    public final BannerController host;
    public final List listeners;

    public VisibilityDrawListener(BannerController bannerController, List list) {
        this.host = bannerController;
        this.listeners = list;
    }

    @Override
    public final void onDraw() {
        synchronized (this) {
            // This runs on every frame, so the initialized flag makes sure work happens only on a
            // transition between shown and not shown.
            if (this.host.isContainerAlive() && ((ViewGroup) this.host.container.get()).isShown()) {
                BannerController bannerController = this.host;
                if (!bannerController.initialized) {
                    bannerController.initialized = true;
                    AppContext appContext = AppContext.instance;
                    // Clearing pending before flushing means a flush on becoming visible happens
                    // at most once for each time pending is set.
                    if (appContext.pending) {
                        appContext.pending = false;
                        if (this.listeners != null) {
                            appContext.flush();
                        }
                    }
                }
            } else {
                BannerController bannerController2 = this.host;
                if (bannerController2.initialized) {
                    bannerController2.initialized = false;
                    if (!(this.listeners == null)) {
                        AppContext.instance.flush();
                    }
                }
            }
        }
    }
}
