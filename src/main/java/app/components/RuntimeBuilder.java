/*
 * Assembles an AppContext whose runtimeProvider builds a TransportRuntime lazily. That runtime
 * uses wall and uptime clocks, one single-thread executor and one Scheduler, shared by the
 * dispatcher, Scheduler2 and DataLoader.
 */
package app.components;

import android.content.Context;
import android.os.SystemClock;
import app.core.TaskDispatcher;
import app.time.Clock;
import backend.BackendSettings;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import scheduling.DataLoader;
import scheduling.Scheduler;
import scheduling.Scheduler2;
import transport.runtime.AppContext;
import transport.runtime.TransportRuntime;

public final class RuntimeBuilder {
    /**
     * Must be set before build, because Scheduler and the other parts are given this context.
     */
    public Context context;

    public AppContext build() {
        Clock wall = System::currentTimeMillis;
        Clock uptime = SystemClock::elapsedRealtime;
        Executor executor = Executors.newSingleThreadExecutor();
        Scheduler scheduler = new Scheduler(context, null, null);
        AppContext component = new AppContext();
        // The executor and Scheduler are created immediately, but TransportRuntime is only built
        // on the first get of the provider.
        component.runtimeProvider = new LazyProvider(() -> new TransportRuntime(uptime, wall,
                new TaskDispatcher(executor, new BackendSettings(), scheduler, null, null),
                new Scheduler2(context, null, scheduler, null), new DataLoader(executor, null, scheduler, null)));
        return component;
    }
}
