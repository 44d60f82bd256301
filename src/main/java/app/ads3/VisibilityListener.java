/*
 * Reacts to every draw pass of a view tree by asking its owner to show or schedule an ad in the
 * container under the tag, then checks whether windows above the current activity call for extra
 * overlay checks. Kind 0 uses a UnityBannerManager as owner and any other kind an AdOverlayGuard;
 * both follow the same steps. The checks run only when the config's maxSize is non-zero, an
 * activity exists, and, while holding the owner's lock, some window above it has a simple class
 * name containing a marker, holds a child of a given class and is VISIBLE. The maxSize value then
 * picks which keyboard, drawer or overlay checks run.
 */
package app.ads3;

import app.ads9.AdController;
import app.ads9.TimedAdRequest;
import codec.AdLog;
import ads.AdOverlayGuard;
import ads.unity.banner.UnityBannerManager;
import app.util.WindowUtils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;

public final class VisibilityListener implements ViewTreeObserver.OnDrawListener {

    /**
     * 0 routes onDraw to notifyVisibleView; any other value runs the AdOverlayGuard branch inline.
     */
    public final int kind;
    public final AdController owner;
    /**
     * The constructor stores the same group in both parent and container; only container is read
     * here.
     */
    public final ViewGroup parent;
    public final String tag;
    public final ViewGroup container;

    public VisibilityListener(AdController owner, String tag, ViewGroup group, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.parent = group;
        this.tag = tag;
        this.container = group;
    }

    private final void notifyVisibleView() {
        UnityBannerManager manager = (UnityBannerManager) owner;
        // Called before any config test, so it happens on every draw even when overlay checks are
        // disabled.
        manager.tryShow(container, tag);
        UnityBannerManager bm = (UnityBannerManager) owner;
        // A maxSize of 0 turns off all window checks for this listener.
        if (bm.createConfig().maxSize == 0) {
            return;
        }
        // A quick exit without taking the lock; the window list is fetched again inside the lock
        // before it is used.
        if (WindowUtils.getCurrentActivity() == null || WindowUtils.getWindowsAbove(WindowUtils.getCurrentActivity()).isEmpty()) {
            return;
        }
        synchronized (bm.lock) {
            ArrayList<View> views = WindowUtils.getWindowsAbove(WindowUtils.getCurrentActivity());
            if (views.isEmpty()) {
                return;
            }
            boolean shouldCheck = false;
            Iterator it = views.iterator();
            while (it.hasNext()) {
                View v = (View) it.next();
                // A window counts only if all three tests pass, and the scan stops at the first
                // one that does.
                if (v.getClass().getSimpleName().contains(AdLog.decode(new byte[]{}, new byte[]{}))) {
                    if (bm.hasChildOfClass(v, AdLog.decode(new byte[]{}, new byte[]{}))) {
                        if (v.getVisibility() == View.VISIBLE) {
                            shouldCheck = true;
                            break;
                        }
                    }
                }
            }
            if (!shouldCheck) {
                return;
            }
        }
        // The config is read again after the lock is released. For example, 1 runs the keyboard,
        // drawers and drawer-open checks in that order, and values outside 1 to 4 run nothing.
        int type = bm.createConfig().maxSize;
        switch (type) {
            case 1:
                bm.checkKeyboard();
                bm.checkDrawers();
                bm.checkDrawerOpen();
                break;
            case 2:
                bm.checkDrawerOpen();
                break;
            case 3:
                bm.checkDrawers();
                break;
            case 4:
                bm.checkKeyboard();
                break;
        }
    }

    @Override
    public final void onDraw() {
        switch (kind) {
            case 0:
                this.notifyVisibleView();
                break;
            default:
                AdOverlayGuard manager = (AdOverlayGuard) owner;
                // As in kind 0, the ad is scheduled on every draw before maxSize is tested.
                manager.scheduleAdShow(container, tag);
                AdOverlayGuard m = (AdOverlayGuard) owner;
                if (((TimedAdRequest) m.createConfig()).maxSize == 0) {
                    return;
                }
                if (WindowUtils.getCurrentActivity() == null || WindowUtils.getWindowsAbove(WindowUtils.getCurrentActivity()).isEmpty()) {
                    return;
                }
                // The scan holds the guard's lock, so it does not run at the same time as other
                // code that locks the same object.
                synchronized (m.lock) {
                    ArrayList<View> windows = WindowUtils.getWindowsAbove(WindowUtils.getCurrentActivity());
                    if (windows.isEmpty()) {
                        return;
                    }
                    boolean shouldCheck = false;
                    Iterator it = windows.iterator();
                    while (it.hasNext()) {
                        View w = (View) it.next();
                        if (w.getClass().getSimpleName().contains(AdLog.decode(new byte[]{}, new byte[]{}))) {
                            if (m.hasViewClass(w, AdLog.decode(new byte[]{}, new byte[]{}))) {
                                if (w.getVisibility() == View.VISIBLE) {
                                    shouldCheck = true;
                                    break;
                                }
                            }
                        }
                    }
                    if (!shouldCheck) {
                        return;
                    }
                }
                // The mapping matches kind 0: 1 runs all three checks, 2 only the drawer check, 3
                // only the overlays, and 4 only the keyboard.
                int hideMode = ((TimedAdRequest) m.createConfig()).maxSize;
                switch (hideMode) {
                    case 1:
                        m.checkKeyboardOverlay();
                        m.checkOverlays();
                        m.hideIfDrawerOpen();
                        break;
                    case 2:
                        m.hideIfDrawerOpen();
                        break;
                    case 3:
                        m.checkOverlays();
                        break;
                    case 4:
                        m.checkKeyboardOverlay();
                        break;
                }
                break;
        }
    }
}
