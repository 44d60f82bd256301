/*
 * A database task plus Consumer on JoystickActivity. execute counts the history on the calling
 * thread and emits the count directly, with no transaction. accept expects a LocationBean instead
 * of a count.
 */
package app.joystick.listeners;

import app.rx.observers.ObserverWrapper;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

import tasks.DatabaseTask;
import io.reactivex.functions.Consumer;

public final class LocationCountTask implements Consumer, DatabaseTask {

    public final JoystickActivity activity;

    public LocationCountTask(JoystickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        LocationBean locationBean = (LocationBean) obj;
        if (!activity.isGone()) {
            // Only the flag is set, and only when isGone() is false; the bean's contents are
            // unused.
            activity.hasSavedLocation = true;
        }
    }

    @Override
    public void execute(ObserverWrapper observerWrapper) {
        // Same lazy setup as LocationCountHandler, sharing the database and DAO cached on the
        // activity.
        if (activity.database == null) {
            activity.database = MockDatabase.getInstance(activity.selfActivity);
        }
        if (activity.historyDao == null) {
            activity.historyDao = activity.database.historyDao();
        }
        // The count is the size of the full list from getAllHistory, so an empty history emits 0.
        observerWrapper.onNext(activity.historyDao.getAllHistory().size());
    }
}
