/*
 * An empty marker interface, extended by GuardedStore.
 */
package transport.sync;

public interface SyncGuard {
}
