/*
 * Marker interface for paid-event listeners; it declares no methods.
 */
package listeners;

public interface PaidEventListener {
}
