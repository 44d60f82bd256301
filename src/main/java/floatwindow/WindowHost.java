/*
 * Backs FloatView with an overlay window. The constructor fills params once, prepare sizes the
 * window to wrap its content, and setOffset and setView stage the position and view. init adds the
 * view to the WindowManager, and updateXY moves it in place; params holds the only copy of the
 * position.
 */
package floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import floatview.FloatView;

public final class WindowHost extends FloatView {
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    public View view;

    public WindowHost(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params.format = PixelFormat.RGBA_8888;
        // Not focusable and not touch-modal, so key input and touches outside the view still reach
        // whatever is underneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Android 8.0 (O) and later require TYPE_APPLICATION_OVERLAY for such windows; older
        // releases use TYPE_PHONE.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        params.gravity = Gravity.START | Gravity.TOP;
    }

    @Override
    public void prepare() {
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void setOffset(int x, int y) {
        // Only stages the position; it takes effect when init adds the view, because this method
        // does not call updateViewLayout.
        params.x = x;
        params.y = y;
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public void init() {
        windowManager.addView(view, params);
    }

    @Override
    public void dismiss() {
        windowManager.removeView(view);
    }

    @Override
    public int getWindowX() {
        return params.x;
    }

    @Override
    public int getWindowY() {
        return params.y;
    }

    @Override
    public void updateXY(int x, int y) {
        params.x = x;
        params.y = y;
        // The view must already be added by init, or the window manager throws.
        windowManager.updateViewLayout(view, params);
    }
}
