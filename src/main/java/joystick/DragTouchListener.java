/*
 * Forwards each touch on the pad to the stick view, so a drag that starts anywhere on the pad
 * moves the stick. The joystick view is flagged as moving until the finger lifts or the gesture is
 * cancelled.
 */
package joystick;

import android.view.MotionEvent;
import android.view.View;

import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/** Hands touches on the pad area (in JoystickView's coordinates) to the stick, in the stick's own coordinates. */
public final class DragTouchListener implements View.OnTouchListener {
    public final JoystickView view;
    public final JoystickService service;

    public DragTouchListener(JoystickView view, JoystickService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View stick = JoystickView.bindingOf(view).joystick;
        // A shifted copy is sent and recycled afterwards, leaving the caller's event unchanged.
        // For example, a touch at (120, 80) with the stick at left 100, top 50 arrives as (20,
        // 30).
        MotionEvent copy = MotionEvent.obtain(event);
        copy.offsetLocation(-stick.getLeft(), -stick.getTop());
        view.setMoving(event.getAction() != MotionEvent.ACTION_UP
                && event.getAction() != MotionEvent.ACTION_CANCEL);
        stick.dispatchTouchEvent(copy);
        copy.recycle();
        // Always consumed, so the pad keeps receiving the rest of the gesture.
        return true;
    }
}
