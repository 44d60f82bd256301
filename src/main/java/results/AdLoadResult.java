/*
 * Mutable holder of one loaded-ad result, with its data left untyped.
 */
package results;

public final class AdLoadResult {
    public Object data;
}
