/*
 * Saves or flags joystick state. onSpeed applies a speed to the view and stores it under
 * PREF_JOYSTICK_SPEED. execute, run as a database task, either stores the view's last x and y or
 * marks the location as posted.
 */
package joystick;

import app.rx.observers.ObserverWrapper;
import tasks.DatabaseTask;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;
import prefs.PrefsHelper;

/** Kind 0: speed picked in SpeedDialog; kind 2: save the window position; kind 3: first move posted. */
public final class ActionSource implements DatabaseTask {
    public final JoystickView view;
    public final int kind;

    public ActionSource(JoystickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void onSpeed(int speed) {
        view.setMCurrentSpeed(speed);
        PrefsHelper.putInt(view.getContext(), speed, "PREF_JOYSTICK_SPEED");
    }

    @Override
    public void execute(ObserverWrapper emitter) {
        if (kind == 2) {
            // These key strings must match exactly, spelling included, wherever the position is
            // read back.
            PrefsHelper.putInt(view.getContext(), view.lastX, "PREF_JOYSTCK_LAST_X");
            PrefsHelper.putInt(view.getContext(), view.lastY, "PREF_JOYSTCK_LAST_Y");
        } else {
            // Every kind other than 2 ends here; nothing is sent to the emitter.
            view.isLocationPosted = true;
        }
    }
}
