/*
 * Hides the dialog's finger animation on the first touch-down on the rating bar.
 */
package app.joystick.listeners;

import android.view.MotionEvent;
import android.view.View;

import app.callbacks2.MapSettingsHolder;

/**
 * Once the user touches the stars, the pointing finger is no longer needed.
 */
public final class RatingBarTouchListener implements View.OnTouchListener {
    public final MapSettingsHolder dialog;
    public final int kind;

    public RatingBarTouchListener(MapSettingsHolder dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dialog.fingerAnimation.setVisibility(View.GONE);
        }
        // Returning false leaves the event unconsumed, so the rating bar still handles the touch
        // and the stars change as usual.
        return false;
    }
}
