package app.imageload;

import java.util.concurrent.ThreadFactory;

// The thread of Glide's active-resource queue, run at background priority.
public final class NamedThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new PriorityRunnable(runnable, 0), "glide-active-resources");
    }
}
