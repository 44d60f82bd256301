/*
 * ensureContextsScheduled queues a job on the executor. The job reads every active context from
 * the Store and passes each to Scheduler.schedule with attempt 1 and force true.
 */
package scheduling;

import java.util.concurrent.Executor;
import persistence.Store;
import tracking.Tracker;

public final class DataLoader {
    public final Executor executor;
    public final Store store;
    public final Scheduler scheduler;
    public final Tracker guard;

    public DataLoader(Executor executor, Store store, Scheduler scheduler, Tracker guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }

    public void ensureContextsScheduled() {
        executor.execute(() -> {
            for (Object context : store.loadActiveContexts()) scheduler.schedule(context, 1, true);
        });
    }
}
