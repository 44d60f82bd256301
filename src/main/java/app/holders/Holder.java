/*
 * get returns whatever object the implementer holds.
 */
package app.holders;

public interface Holder {
    Object get();
}
