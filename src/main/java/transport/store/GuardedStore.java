/*
 * A SyncGuard that can run a given Runnable as a critical section.
 */
package transport.store;

import transport.sync.SyncGuard;

public interface GuardedStore extends SyncGuard {
    void runCritical(Runnable action);
}
