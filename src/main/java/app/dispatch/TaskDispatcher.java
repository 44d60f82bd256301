/*
 * A CoroutineDispatcher that runs blocks one drain at a time on a wrapped dispatcher. dispatch
 * queues each block and, when no drain is active, starts one by sending the head task wrapped in a
 * kind-6 TaskRunnable. The running drain then pulls later blocks through nextTask.
 */
package app.dispatch;

import app.banner.TaskRunnable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class TaskDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final AtomicBoolean running = new AtomicBoolean();

    public TaskDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable nextTask() {
        Runnable task;
        // When the queue looks empty, the drain first clears running and then rechecks. A block
        // added in between is picked up if this drain wins the flag back; otherwise null ends the
        // drain.
        while ((task = queue.poll()) == null) {
            running.set(false);
            if (queue.isEmpty() || !running.compareAndSet(false, true)) break;
        }
        return task;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        // Polls instead of sending block directly, so blocks that are already queued keep first-in
        // first-out order.
        if (running.compareAndSet(false, true)) dispatcher.dispatch(this, new TaskRunnable(6, this, queue.poll()));
    }
}
