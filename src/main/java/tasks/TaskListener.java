/*
 * A callback that receives a TaskRequest through onTask.
 */
package tasks;

public interface TaskListener {
    void onTask(TaskRequest request);
}
