/*
 * Polls its task every 100 ms on the given Handler until the task reports shutdown or maxWait
 * milliseconds have passed since start, then calls shutdown on the task.
 */
package polling;

import android.os.Handler;

import app.ads7.ConditionCheckTask;

public final class DelayedTask implements Runnable {
    public final ConditionCheckTask task;
    public final long start;
    public final int maxWait;
    public final Handler handler;

    public DelayedTask(ConditionCheckTask task, long start, int maxWait, Handler handler) {
        this.task = task;
        this.start = start;
        this.maxWait = maxWait;
        this.handler = handler;
    }

    @Override
    public void run() {
        // With start 1000 and maxWait 500, any run at 1500 or later ends the polling.
        if (task.isShutdown() || System.currentTimeMillis() - start >= maxWait) {
            task.shutdown();
        } else {
            handler.postDelayed(this, 100L);
        }
    }
}
