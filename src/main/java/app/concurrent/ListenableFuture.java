/*
 * Extends Future with a way to register a listener together with the executor it runs on.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<T> extends Future<T> {

    void addListener(Runnable listener, Executor executor);
}
