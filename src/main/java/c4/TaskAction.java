/*
 * Runnable that stores an event for its context through the dispatcher's callback, then schedules
 * that context on the dispatcher's client as attempt 1.
 */
package c4;

import app.core.TaskDispatcher;
import transport.runtime.EventContext;
import transport.runtime.EventPayload;

public final class TaskAction implements Runnable {
    public final TaskDispatcher dispatcher;
    public final EventContext context;
    public final EventPayload event;
    public final int kind;

    public TaskAction(TaskDispatcher dispatcher, EventContext context, EventPayload event, int kind) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public void run() {
        dispatcher.callback.persist(context, event);
        // Runs only after persist has returned; the kind field does not change this path.
        dispatcher.client.schedule(context, 1, false);
    }
}
