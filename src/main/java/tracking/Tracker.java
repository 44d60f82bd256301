/*
 * An empty marker interface with no methods.
 */
package tracking;

public interface Tracker {
}
