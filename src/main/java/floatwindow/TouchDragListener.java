/*
 * Turns raw touches on the float view into window moves. ACTION_DOWN records the finger and window
 * start points, ACTION_MOVE moves the host by the finger's offset once it passes touchSlop, and UP
 * or CANCEL ends a drag. The config's listeners hear each new y while dragging and are told when
 * the drag ends.
 */
package floatwindow;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;

/** Drags the float window; on release a slide window snaps to the nearer side. */
public final class TouchDragListener implements View.OnTouchListener {
    public final ExtendedEvent window;
    private float downX;
    private float downY;
    private int startX;
    private int startY;
    private boolean dragging;

    public TouchDragListener(ExtendedEvent window) {
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FloatConfig config = window.config;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = window.host.getWindowX();
                startY = window.host.getWindowY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Until a drag starts, moves within touchSlop on both axes are ignored so a tap is
                // not a drag; for example, with slop 8, dx 5 and dy 3 do nothing.
                if (!dragging && Math.abs(dx) < window.touchSlop && Math.abs(dy) < window.touchSlop) {
                    break;
                }
                dragging = true;
                // Offsets are measured from the down point, not the last event, so truncation does
                // not add up over many moves.
                int y = startY + (int) dy;
                window.host.updateXY(startX + (int) dx, y);
                if (config.stateListener != null) {
                    config.stateListener.updateDockState(y);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A plain tap falls through and returns false, so the view's own click handling
                // still runs.
                if (!dragging) {
                    break;
                }
                if (config.callback != null) {
                    config.callback.run();
                }
                // Type 3 snaps to a side: if the view's centre is left of the screen's centre it
                // goes to marginStart, else to the right edge minus marginEnd. For example, with
                // width 1080, view width 100 and x 400: 450 < 540, so x becomes marginStart.
                if (config.moveType == 3) {
                    if (config.stateListener != null) {
                        config.stateListener.enable();
                    }
                    // The device display width is the reference, not the parent view's width.
                    int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                    int x = window.host.getWindowX();
                    window.host.updateX(x + v.getWidth() / 2 < screenWidth / 2 ? config.marginStart : screenWidth - v.getWidth() - config.marginEnd);
                    if (config.stateListener != null) {
                        config.stateListener.disable();
                    }
                }
                return true;
            default:
                break;
        }
        return dragging;
    }
}
