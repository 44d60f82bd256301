/*
 * Process-wide entry point for event transport. initialize builds one AppContext component from a
 * Context, and getInstance returns the runtime from that component's provider, throwing
 * IllegalStateException if initialize has not run. The constructor stores two clocks, the event
 * store and the scheduler, and hands a ConsumerTask to the DataLoader's executor.
 * newEventTransport picks the encodings and builds a TransportJob aimed at "cct", with extras
 * derived from the event's two strings.
 */
package transport.runtime;

import android.content.Context;

import app.core.EventStore;
import app.dispatch2.ConsumerTask;
import app.event.Encoding;
import app.event.Priority;

import app.components.RuntimeBuilder;

import app.payload.EventPayload;

import scheduling.DataLoader;
import scheduling.Scheduler2;

import app.time.Clock;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;

public final class TransportRuntime {
    public static volatile AppContext _component;
    public final Clock uptimeClock;
    public final Clock wallClock;
    public final EventStore eventStore;
    public final Scheduler2 scheduler;

    public TransportRuntime(Clock uptimeClock, Clock clock, EventStore eventStore, Scheduler2 scheduler, DataLoader DataLoader) {
        this.uptimeClock = uptimeClock;
        this.wallClock = clock;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        DataLoader.executor.execute(new ConsumerTask(DataLoader, 29));
    }

    public static TransportRuntime getInstance() {
        AppContext component = _component;
        if (component == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return (TransportRuntime) component.runtimeProvider.get();
    }

    public static void initialize(Context context) {
        // Double-checked locking on the volatile field builds the component once. Later calls,
        // even with another context, change nothing.
        if (_component == null) {
            synchronized (TransportRuntime.class) {
                if (_component == null) {
                    RuntimeBuilder builder = new RuntimeBuilder();
                    // Throws NullPointerException for a null context before the builder keeps it.
                    context.getClass();
                    builder.context = context;
                    _component = builder.build();
                }
            }
        }
    }

    public final TransportJob newEventTransport(EventPayload event) {
        Set<Encoding> encodings;
        if (event instanceof ExtendedEvent) {
            event.getClass();
            // ExtendedEvent instances get the full supported set. Every other event gets only
            // "proto".
            encodings = Collections.unmodifiableSet(EventPayload.SUPPORTED_ENCODINGS);
        } else {
            encodings = Collections.singleton(new Encoding("proto"));
        }

        Priority priority = Priority.DEFAULT;
        event.getClass();
        String str1 = event.first;
        String str2 = event.second;
        // extras are "1$" + first + "\" + second, or null when both parts are null
        byte[] extras = (str2 == null && str1 == null) ? null
                : ("1$" + str1 + "\\" + (str2 != null ? str2 : "")).getBytes(Charset.forName("UTF-8"));

        return new TransportJob(encodings, new AdProvider("cct", extras, priority), this);
    }
}
