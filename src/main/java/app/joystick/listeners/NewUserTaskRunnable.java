package app.joystick.listeners;

import app.rx.observers.ObserverWrapper;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import prefs.PrefsHelper;
import selection.SelectionHost;
import tasks.DatabaseTask;

/**
 * Reads the stored map style (its position in MapStyleDialog) for the map screen, and applies the
 * one picked there.
 */
public final class NewUserTaskRunnable implements DatabaseTask, SelectionHost {
    public final MockLocationActivity activity;

    public NewUserTaskRunnable(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(ObserverWrapper emitter) {
        int position = PrefsHelper.getInt(activity, 0, "pref map style");
        activity.runOnUiThread(() -> onItemSelected(position, null));
    }

    @Override
    public void onItemSelected(int position, Object item) {
        MockLocationActivity act = activity;
        act.mapType = position + 1;
        if (act.googleMap != null) act.applyMapType(position);
    }
}
