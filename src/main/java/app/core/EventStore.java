/*
 * Empty interface that declares no methods and only marks implementing types.
 */
package app.core;

public interface EventStore {
}
