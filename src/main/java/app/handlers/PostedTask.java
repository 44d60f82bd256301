package app.handlers;

import app.imageload.TaskDispatcher;

/**
 * The delayed step of the my-location flow: TaskDispatcher of the same kind does the work.
 */
public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;

    public PostedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        new TaskDispatcher(target, kind).run();
    }
}
