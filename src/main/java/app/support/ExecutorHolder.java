package app.support;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The shared pool that runs the analytics start-up off the main thread; MyApplication creates it on first use.
 */
public final class ExecutorHolder {
    public static final ExecutorHolder instance = new ExecutorHolder();
    public final Object lock = new Object();
    public final int corePoolSize = 1;
    public final int maxPoolSize = 4;
    public volatile ThreadPoolExecutor executor;
}
