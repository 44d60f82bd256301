/*
 * Owns the heartbeat storage for one storage key and hands storage jobs to HeartbeatCallable on
 * the injected executor. getHeartbeatCode checks and marks storage on the calling thread. The two
 * async methods don't touch storage at all until the device user is unlocked.
 */
package app.heartbeat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import app.core.HeartbeatStorage;
import app.inject.Provider;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartbeatController implements HeartbeatSource, ShowTask {
    public final Provider agentProvider;
    public final Context context;
    public final HeartbeatStorage storage;
    public final Set enabledAgents;
    public final Executor executor;

    public HeartbeatController(Context context, String storageKey, Set set, Provider provider, Executor executor) {
        HeartbeatStorage heartbeatStorage = new HeartbeatStorage(context, storageKey);
        this.storage = heartbeatStorage;
        this.enabledAgents = set;
        this.executor = executor;
        this.agentProvider = provider;
        this.context = context;
    }

    public final synchronized int getHeartbeatCode() {
        long currentTimeMillis;
        currentTimeMillis = System.currentTimeMillis();
        AdProvider adProvider = (AdProvider) this.storage.get();
        // Returns 3 and marks a recording when storage says one is due, otherwise returns 1; being
        // synchronized, the check and the mark form one step with respect to HeartbeatCallable
        // jobs, which lock the same object.
        if (adProvider.shouldRecord(currentTimeMillis)) {
            adProvider.markRecorded();
            return 3;
        }
        return 1;
    }

    public final Task getStoredHeartbeatsAsync() {
        // While the user is locked, the result is an already-completed Task holding an empty
        // string, and storage is not read.
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            return Tasks.forResult("");
        }
        return Tasks.call(this.executor, new HeartbeatCallable(this, 0));
    }

    public final void flushHeartbeats() {
        // A heartbeat is recorded only when the injected set is non-empty and the user is
        // unlocked; in every path the Task is created but not returned.
        if (this.enabledAgents.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        if (!UserManagerCompat.isUserUnlocked(this.context)) {
            Tasks.forResult(null);
            return;
        }
        Tasks.call(this.executor, new HeartbeatCallable(this, 1));
    }
}
