/*
 * Anything whose contents can be cleared through one method.
 */
package app.cache;

public interface Resettable {
    void clear();
}
