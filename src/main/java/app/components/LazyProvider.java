/*
 * Calls the Callable on the first get and caches its result. Checked failures are rethrown as
 * RuntimeException.
 */
package app.components;

import java.util.concurrent.Callable;

public final class LazyProvider {
    private final Callable<?> provider;
    private Object value;

    public LazyProvider(Callable<?> provider) {
        this.provider = provider;
    }

    public synchronized Object get() {
        // A null result is not cached, so the Callable runs again on the next get.
        if (value == null) {
            try {
                value = provider.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return value;
    }
}
