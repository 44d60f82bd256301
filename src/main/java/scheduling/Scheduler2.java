/*
 * upload only records the latest attempt number, replacing the earlier one.
 */
package scheduling;

import android.content.Context;
import persistence.Store;
import transport.sync.SyncGuard;

public final class Scheduler2 {
    public final Context context;
    public final Store store;
    public final Scheduler scheduler;
    public final SyncGuard guard;
    public int lastAttempt;

    public Scheduler2(Context context, Store store, Scheduler scheduler, SyncGuard guard) {
        this.context = context;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }

    /**
     * The context parameter hides the Android Context field with the same name.
     */
    public void upload(Object context, int attempt) {
        lastAttempt = attempt;
    }
}
