package app.joystick.listeners;

import app.rx.observers.ObserverWrapper;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import prefs.PrefsHelper;
import tasks.DatabaseTask;

/**
 * Stores the click counters: mode 0 the new start count (the stop count restarts at the 10th
 * start), modes 1 and 2 one more stop.
 */
public final class CounterTaskRunnable implements DatabaseTask {
    public final MockLocationActivity activity;
    public final int count;
    public final int mode;

    public CounterTaskRunnable(MockLocationActivity activity, int count, int mode) {
        this.activity = activity;
        this.count = count;
        this.mode = mode;
    }

    @Override
    public void execute(ObserverWrapper emitter) {
        if (mode == 0) {
            PrefsHelper.putInt(activity, count, "start counting");
            if (count == 10) PrefsHelper.putInt(activity, 0, "stop counting");
        } else {
            PrefsHelper.putInt(activity, count + 1, "stop counting");
        }
    }
}
