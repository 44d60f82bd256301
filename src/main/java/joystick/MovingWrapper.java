/*
 * Wraps a move listener. Every move first sets JoystickService.floatShown and then reaches the
 * wrapped listener if there is one; with a null listener, only the flag is set.
 */
package joystick;

import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

public final class MovingWrapper implements MovingListener {
    public final JoystickView view;
    public final MovingListener listener;

    public MovingWrapper(JoystickView view, MovingListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onMove(int dx, int dy) {
        JoystickService.floatShown = true;
        if (listener != null) {
            listener.onMove(dx, dy);
        }
    }
}
