/*
 * Runs a request with a listener. The static execute only forwards both arguments to run.
 */
package tasks;

public interface TaskRunner {
    void run(TaskRequest request, TaskListener listener);

    static void execute(TaskRunner runner, TaskRequest request, TaskListener listener) {
        runner.run(request, listener);
    }
}
