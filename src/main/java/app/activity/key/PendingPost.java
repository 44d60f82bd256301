/*
 * Node of a singly linked queue, holding one posted event and the next node.
 */
package app.activity.key;

public final class PendingPost {
    public Object event;
    public PendingPost next;
}
