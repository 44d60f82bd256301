/*
 * A unit of work run with an RxJava emitter wrapper; it may throw any exception.
 */
package tasks;

import app.rx.observers.ObserverWrapper;

public interface DatabaseTask {
    void execute(ObserverWrapper emitter) throws Exception;
}
