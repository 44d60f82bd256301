/*
 * Decrements the joystick trial count stored in preferences, reached through the owner's activity.
 */
package app.tasks;

import app.joystick.listeners.JoystickActionRunnable;
import app.rx.observers.ObserverWrapper;
import prefs.PrefsHelper;
import tasks.DatabaseTask;

/** Kind 8: a joystick start uses up one trial. */
public final class Action implements DatabaseTask {
    public final JoystickActionRunnable owner;
    public final int kind;

    public Action(JoystickActionRunnable owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void execute(ObserverWrapper emitter) {
        // An unset value reads as 3, so the first start stores 2; the count is not clamped, so 0
        // becomes -1.
        int left = PrefsHelper.getInt(owner.activity.selfActivity, 3, "joystick trial time");
        PrefsHelper.putInt(owner.activity.selfActivity, left - 1, "joystick trial time");
    }
}
