/*
 * A synchronized queue of pending posts linked through next, taken from the head.
 */
package app.posts;

import app.activity.key.PendingPost;

public final class AdSlot {
    public final int kind;
    public PendingPost head;
    public PendingPost tail;

    public AdSlot(int kind) {
        this.kind = kind;
    }

    public synchronized PendingPost poll() {
        PendingPost post = head;
        if (head != null) {
            head = head.next;
            // Clears tail when the last post is taken, so an empty queue has both ends null.
            if (head == null) tail = null;
        }
        return post;
    }
}
