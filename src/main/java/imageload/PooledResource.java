/*
 * An empty marker type with no state or behaviour.
 */
package imageload;

public final class PooledResource {
}
