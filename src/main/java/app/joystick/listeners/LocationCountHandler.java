/*
 * Acts as both the database task and the result Consumer for a saved-count query on
 * JoystickActivity. execute opens MockDatabase and the history DAO on the activity when needed,
 * then runs a TaskRunnable tagged 16 with this object and the observer inside a transaction.
 * accept reads an Integer, hides savedCountView for zero, shows it otherwise, and relays the
 * layout.
 */
package app.joystick.listeners;

import android.view.View;

import app.banner.TaskRunnable;
import app.rx.observers.ObserverWrapper;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

import tasks.DatabaseTask;
import io.reactivex.functions.Consumer;

public final class LocationCountHandler implements DatabaseTask, Consumer {

    public final JoystickActivity activity;

    public LocationCountHandler(JoystickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        // A null value would throw on intValue before any view changes.
        Integer num = (Integer) obj;
        if (!activity.isGone()) {
            if (num.intValue() == 0) {
                activity.binding.savedCountView.setVisibility(View.GONE);
            } else {
                activity.binding.savedCountView.setVisibility(View.VISIBLE);
            }
            JoystickActivity.updateLayout(activity);
        }
    }

    @Override
    public void execute(ObserverWrapper observerWrapper) {
        // The database and DAO are created on first use and cached on the activity, where
        // LocationCountTask reuses them.
        if (activity.database == null) {
            activity.database = MockDatabase.getInstance(activity.selfActivity);
        }
        if (activity.historyDao == null) {
            activity.historyDao = activity.database.historyDao();
        }
        activity.database.runInTransaction(new TaskRunnable(16, this, observerWrapper));
    }
}
