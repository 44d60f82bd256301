/*
 * Holds a Runnable deque, a shared logger, a state that starts at 1, and a run counter.
 */
package app.concurrent;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public final class TaskQueue {
    public static final Logger logger = Logger.getLogger(TaskQueue.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public int state = 1;
    public long runCount;
}
