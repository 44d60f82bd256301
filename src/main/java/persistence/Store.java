/*
 * Persistence contract: clean up, persist an event for a context, list active contexts.
 */
package persistence;

public interface Store {
    int cleanUp();

    void persist(Object context, Object event);

    Iterable<Object> loadActiveContexts();
}
