/*
 * Holds an executor, backend settings, scheduler, store and tracker, passed in once at
 * construction. backendRegistry aliases settings and tracker aliases timer, so each pair is one
 * object under two names. The loggers share one Logger named after TransportRuntime.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import transport.runtime.TransportRuntime;

import backend.BackendSettings;

import scheduling.Scheduler;

import persistence.Store;

public final class TaskDispatcher implements EventStore {
    public static final Logger LOG = Logger.getLogger(TransportRuntime.class.getName());
    public static final Logger logger = LOG;

    public final Executor executor;
    public final BackendSettings settings;
    public final Scheduler client;
    public final Store callback;
    public final tracking.Tracker timer;
    public final BackendSettings backendRegistry;
    public final tracking.Tracker tracker;

    public TaskDispatcher(
            Executor executor,
            BackendSettings settings,
            Scheduler client,
            Store callback,
            tracking.Tracker timer) {
        this.executor = executor;
        this.settings = settings;
        this.client = client;
        this.callback = callback;
        this.timer = timer;
        this.backendRegistry = settings;
        this.tracker = timer;
    }
}
