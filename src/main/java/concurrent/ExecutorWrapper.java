package concurrent;

import java.util.concurrent.Executor;

/** An executor handed out with the kind it was made for. */
public final class ExecutorWrapper implements Executor {
    public final Executor executor;
    public final int kind;

    public ExecutorWrapper(Executor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
