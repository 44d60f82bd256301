/*
 * Mutable holder for one untyped result value.
 */
package lookup;

public final class LookupResult {
    public Object data;
}
