/*
 * A mutable message holding one untyped payload.
 */
package app.service;

public final class ServiceMessage {
    public Object payload;
}
