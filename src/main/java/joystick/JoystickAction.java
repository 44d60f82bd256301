/*
 * Consumes loaded joystick values. Kind 0 only marks the view as listening and ignores the value;
 * any other kind needs an Integer speed and applies it to the view.
 */
package joystick;

import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

/** Kind 0: the saved position is loaded; kind 1: the saved speed arrives. */
public final class JoystickAction implements Consumer {
    public final JoystickView view;
    public final int kind;

    public JoystickAction(JoystickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            view.isListening = true;
        } else {
            view.setMCurrentSpeed((Integer) value);
        }
    }
}
