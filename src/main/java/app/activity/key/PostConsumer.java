/*
 * Callback that is handed one queued PendingPost node to process.
 */
package app.activity.key;

public interface PostConsumer {
    void accept(PendingPost pendingPost);
}
