/*
 * Carries one untyped data object between TaskRunner and TaskListener.
 */
package tasks;

public final class TaskRequest {
    public Object data;
}
