/*
 * Event carrying one mutable, untyped data payload.
 */
package events;

public final class UpdateEvent {
    public Object data;
}
