/*
 * Has two roles, chosen by how it is used. As a database task it emits the stored speed, or 10
 * when none is saved, and target must be a Context. As a consumer it forwards each value to target
 * cast to JoystickAction.
 */
package joystick;

import android.content.Context;

import app.rx.observers.ObserverWrapper;
import tasks.DatabaseTask;
import io.reactivex.functions.Consumer;
import prefs.PrefsHelper;

/** Kind 0 emits the saved joystick speed; kind 1 hands it to the wrapped action. */
public final class ProviderSource implements DatabaseTask, Consumer {
    public final Object target;
    public final int kind;

    public ProviderSource(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void execute(ObserverWrapper emitter) {
        emitter.onNext(PrefsHelper.getInt((Context) target, 10, "PREF_JOYSTICK_SPEED"));
    }

    @Override
    public void accept(Object value) {
        ((JoystickAction) target).accept(value);
    }
}
