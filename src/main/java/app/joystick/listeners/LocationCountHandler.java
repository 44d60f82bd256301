package app.joystick.listeners;

import android.view.View;

import app.banner.TaskRunnable;
import app.rx.observers.ObserverWrapper;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

import tasks.DatabaseTask;
import io.reactivex.functions.Consumer;

/**
 * Counts saved locations on a background task, then shows or hides the saved-count view with the
 * result.
 */
public final class LocationCountHandler implements DatabaseTask, Consumer {

    public final JoystickActivity activity;

    public LocationCountHandler(JoystickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object obj) {
        Integer num = (Integer) obj;
        JoystickActivity lifecycleObserver = activity;
        if (!lifecycleObserver.isGone()) {
            // A count of zero hides the view and any other count shows it. updateLayout runs in
            // both cases so the layout follows the new visibility.
            if (num.intValue() == 0) {
                lifecycleObserver.binding.savedCountView.setVisibility(View.GONE);
            } else {
                lifecycleObserver.binding.savedCountView.setVisibility(View.VISIBLE);
            }
            JoystickActivity.updateLayout(lifecycleObserver);
        }
    }

    @Override
    public void execute(ObserverWrapper observerWrapper) {
        JoystickActivity lifecycleObserver = activity;
        // The database and DAO are created on first use and cached on the activity, so later tasks
        // reuse them.
        if (lifecycleObserver.database == null) {
            lifecycleObserver.database = MockDatabase.getInstance(lifecycleObserver.selfActivity);
        }
        if (lifecycleObserver.historyDao == null) {
            lifecycleObserver.historyDao = lifecycleObserver.database.historyDao();
        }
        // The query runs inside a database transaction and reports through observerWrapper.
        lifecycleObserver.database.runInTransaction(new TaskRunnable(16, this, observerWrapper));
    }
}
