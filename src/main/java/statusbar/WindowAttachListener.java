/*
 * Registered on a decor view, the listener acts once, on the first attach. If the window then has
 * a display cutout, it passes the window's layout params to CutoutHelper and writes them back.
 */
package statusbar;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cutout.CutoutHelper;

/**
 * Applies the cutout mode once the window's decor view is attached and its insets are known.
 */
public final class WindowAttachListener implements View.OnAttachStateChangeListener {
    public final Window window;

    public WindowAttachListener(Window window) {
        this.window = window;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Removing itself first makes the listener one-shot, so later re-attachments do not repeat
        // the work.
        v.removeOnAttachStateChangeListener(this);
        // getRootWindowInsets is null before insets are dispatched, and getDisplayCutout is null
        // on screens without a cutout. In either case the window is left unchanged.
        if (v.getRootWindowInsets() != null && v.getRootWindowInsets().getDisplayCutout() != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            CutoutHelper.applyCutoutMode(attributes);
            // Edited params only apply once they are set back on the window.
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
