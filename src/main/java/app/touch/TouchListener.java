/*
 * Touch listener that dims the view to alpha 0.7 on press and restores 1 on release or cancel.
 */
package app.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dims a button while it is pressed.
 */
public final class TouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.7f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1f);
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
