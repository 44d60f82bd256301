/*
 * Observer that passes each item to a consumer and sends any failure to RxJava's global error
 * handler.
 */
package app.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public final class RefreshObserver implements Observer<Object> {
    public final Consumer<Object> consumer;
    public final int kind;
    public Disposable upstream;

    public RefreshObserver(Consumer<Object> consumer, int kind) {
        this.consumer = consumer;
        this.kind = kind;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
    }

    @Override
    public void onNext(Object value) {
        try {
            consumer.accept(value);
        } catch (Exception e) {
            // A consumer exception goes to onError and so to RxJavaPlugins; upstream is not
            // disposed, so later items still arrive.
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        RxJavaPlugins.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
