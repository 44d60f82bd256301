/*
 * Runs once: after the joystick view's first global layout pass it detaches itself and expands the
 * joystick, but only if a stored position differs from the no-position value.
 */
package listener;

import android.view.ViewTreeObserver;

import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/** Once laid out, places the expanded joystick at its loaded position. */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final JoystickView view;
    public final int kind;

    public GlobalLayoutListener(JoystickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first means later layout passes never expand the joystick again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (view.lastX != view.noPosition) {
            view.expand();
        }
    }
}
