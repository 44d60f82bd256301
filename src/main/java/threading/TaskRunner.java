/*
 * A process-wide single instance of executors.AppExecutors, created at class load and returned by
 * getInstance.
 */
package threading;

public final class TaskRunner extends executors.AppExecutors {
    private static final TaskRunner INSTANCE = new TaskRunner();

    public static TaskRunner getInstance() { return INSTANCE; }
}
