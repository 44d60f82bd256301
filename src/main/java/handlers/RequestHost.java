/*
 * Handles a task request and reports through the given callback.
 */
package handlers;

import app.core2.TaskCallback;
import tasks.TaskRequest;

public interface RequestHost {
    void handle(TaskRequest request, TaskCallback callback);
}
