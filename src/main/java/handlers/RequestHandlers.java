/*
 * Static shim that forwards a task request and its callback to the host.
 */
package handlers;

import app.core2.TaskCallback;
import tasks.TaskRequest;

public final class RequestHandlers {
    public static void handle(RequestHost host, TaskRequest request, TaskCallback callback) {
        host.handle(request, callback);
    }
}
