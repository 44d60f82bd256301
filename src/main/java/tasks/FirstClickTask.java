/*
 * A DatabaseTask that uses PrefsHelper, with the activity as context, to write false under the
 * preference key is_first_click_start. It never calls the emitter, so through TaskObservable the
 * subscriber receives no item and no completion from it.
 */
package tasks;

import app.rx.observers.ObserverWrapper;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import prefs.PrefsHelper;

/**
 * Records that the first start has happened.
 */
public final class FirstClickTask implements DatabaseTask {
    public final MockLocationActivity activity;
    public final int kind;

    public FirstClickTask(MockLocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void execute(ObserverWrapper emitter) {
        PrefsHelper.putBoolean(activity, "is_first_click_start", false);
    }
}
