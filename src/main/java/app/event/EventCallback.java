/*
 * Empty interface that declares no methods for implementers to supply.
 */
package app.event;

public interface EventCallback {
}
