/*
 * Counts successful mock-location starts in preferences under "start counting", stopping at 10.
 * When the count first reaches 10, it also writes 0 under "stop counting".
 */
package location.changer.fake.gps.spoof.emulator.service;

import android.content.Context;

import app.rx.observers.ObserverWrapper;

import tasks.DatabaseTask;

import prefs.PrefsHelper;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

public final class StartCountCallback implements DatabaseTask {
    public final Context context;

    public StartCountCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void execute(ObserverWrapper wrapper) {
        int count = PrefsHelper.getInt(context, 0, "start counting");
        // Trace: a stored 9 becomes 10, and "stop counting" is reset to 0. A stored 10 or more
        // writes nothing, so the reset happens once.
        if (count < 10) {
            int counted = count + 1;
            PrefsHelper.putInt(context, counted, "start counting");
            if (counted == 10) {
                int mode = MockLocationActivity.DEFAULT_MODE;
                PrefsHelper.putInt(context, 0, "stop counting");
            }
        }
    }
}
