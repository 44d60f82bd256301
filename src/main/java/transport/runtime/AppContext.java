/*
 * Holds one mutable LazyProvider reference, which is null until assigned.
 */
package transport.runtime;

import app.components.LazyProvider;

public final class AppContext {
    public LazyProvider runtimeProvider;
}
