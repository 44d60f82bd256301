/*
 * Adapts a DatabaseTask into an RxJava Observable. Each subscription builds a fresh emitter
 * wrapper, hands it to the observer, and then runs the task synchronously on the subscribing
 * thread.
 */
package tasks;

import app.rx.observers.ObserverWrapper;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;

public final class TaskObservable extends Observable<Object> {
    private final DatabaseTask task;

    public TaskObservable(DatabaseTask task) {
        this.task = task;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        ObserverWrapper emitter = new ObserverWrapper(observer, 0);
        observer.onSubscribe(emitter);
        try {
            task.execute(emitter);
        } catch (Throwable t) {
            // Fatal throwables such as VirtualMachineError are rethrown; anything else goes to the
            // observer's onError.
            Exceptions.throwIfFatal(t);
            emitter.onError(t);
        }
    }
}
