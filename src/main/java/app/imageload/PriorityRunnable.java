/*
 * Wraps a task so that an int code fixed at construction chooses how it runs and how it prints.
 */
package app.imageload;

import android.os.Process;

import android.util.Log;

public final class PriorityRunnable implements Runnable {
    public final Runnable task;
    public final int priority;

    public PriorityRunnable(Runnable task, int priority) {
        this.priority = priority;
        this.task = task;
    }

    // 0 runs at background thread priority, 1 runs as is, anything else logs failures instead of throwing
    @Override
    public final void run() {
        switch (priority) {
            case 0:
                // Sets the current pool thread to priority 10, THREAD_PRIORITY_BACKGROUND, and
                // leaves it there after the task, so later tasks on that thread run at the same
                // level.
                Process.setThreadPriority(10);
                task.run();
                return;
            case 1:
                task.run();
                return;
            default:
                try {
                    task.run();
                } catch (Exception e) {
                    Log.e("Executor", "Request threw uncaught throwable", e);
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Code 1 shows the wrapped task's text; other codes show the wrapper's default Object
        // text.
        switch (priority) {
            case 1:
                return task.toString();
            default:
                return super.toString();
        }
    }
}
