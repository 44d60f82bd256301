package download;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;

import ads.AdOverlayGuard;
import app.ads8.AdHolder;
import app.ads9.TimedAdRequest;
import app.util.WindowUtils;
import scarads.BaseAdLoader;

/**
 * Kind 0: hides or shows a loaded banner by what covers it now (an open drawer, a dialog or panel
 * window, or both). Kinds 5 and 6: starts the load of a SCAR ad; kinds 3 and 4 (the signals
 * family) have no load of their own here. contextRef/viewRef: the image loads that fill a view.
 */
public final class ImageTarget implements Runnable {
    public final Object adapter;
    public final Object ad;
    public final Object request;
    public final int kind;
    public Object contextRef;
    public Object viewRef;

    public ImageTarget(AdOverlayGuard guard, AdHolder holder, String key) {
        this(guard, holder, key, 0);
    }

    public ImageTarget(Object adapter, Object ad, Object request, int kind) {
        this.adapter = adapter;
        this.ad = ad;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 5 || kind == 6) {
            ((BaseAdLoader) ad).loadAd(new AdRequest());
            return;
        }
        if (kind != 0) return;
        AdOverlayGuard guard = (AdOverlayGuard) adapter;
        String key = (String) request;
        Activity activity = WindowUtils.getCurrentActivity();
        View view = ((AdHolder) ad).getView();
        if (activity == null || view == null) return;
        synchronized (guard.windowLock) {
            int mode = ((TimedAdRequest) guard.createConfig()).maxSize;
            HashMap overlays = mode == 2 ? new HashMap() : WindowUtils.getOverlayViews(activity);
            if (!overlays.isEmpty()) {
                guard.applyOverlayVisibility(overlays, view, key);
            } else if (mode != 3) {
                guard.applyDrawerVisibility(activity, view, key);
            }
        }
    }
}
