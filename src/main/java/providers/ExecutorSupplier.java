/*
 * Provides one object through get; its type is Object, so callers must cast.
 */
package providers;

public interface ExecutorSupplier {
    Object get();
}
