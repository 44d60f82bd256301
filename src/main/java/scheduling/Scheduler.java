/*
 * schedule only records the latest context and attempt in public fields, replacing the earlier
 * values; force is not stored.
 */
package scheduling;

import android.content.Context;
import app.scheduling.SchedulerConfig;
import persistence.Store;

public final class Scheduler {
    /**
     * This is the Android context; the schedule parameter with the same name hides it inside that
     * method.
     */
    public final Context context;
    public final Store store;
    public final SchedulerConfig config;
    public Object lastScheduled;
    public int lastAttempt;

    public Scheduler(Context context, Store store, SchedulerConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }

    public void schedule(Object context, int attempt, boolean force) {
        lastScheduled = context;
        lastAttempt = attempt;
    }
}
