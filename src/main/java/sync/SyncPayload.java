/*
 * Holds a single untyped data object, which is null until set.
 */
package sync;

public final class SyncPayload {
    public Object data;
}
