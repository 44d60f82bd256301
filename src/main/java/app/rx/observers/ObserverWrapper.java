/*
 * Disposable wrapper that guards calls to a downstream Observer. A null item is turned into a
 * NullPointerException and routed to onError. Items that arrive after disposal are dropped, and an
 * error after disposal goes to the global RxJava handler. The AtomicReference value is what
 * dispose and isDisposed act on.
 */
package app.rx.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wrapper class to verify RxJava 2.x Observable contract.
 */
public final class ObserverWrapper extends AtomicReference implements Disposable {
    public final Object downstream;
    /**
     * Selects a branch in dispose; every branch calls DisposableHelper.dispose on this wrapper.
     */
    public final int kind;

    public ObserverWrapper(Object observer, int kind) {
        super();
        this.kind = kind;
        this.downstream = observer;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                DisposableHelper.dispose(this);
                return;
            case 1:
                DisposableHelper.dispose(this);
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    public void onError(Throwable th) {
        // Once disposed, the downstream must not get a second terminal event, so the error goes to
        // the plugin handler.
        if (get() == DisposableHelper.DISPOSED) {
            RxJavaPlugins.onError(th);
            return;
        }
        try {
            ((Observer) downstream).onError(th);
        } finally {
            // The finally block disposes even if the downstream onError throws, so later items see
            // DISPOSED and are dropped.
            DisposableHelper.dispose(this);
        }
    }

    public void onNext(Object obj) {
        if (obj == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
        } else if (get() != DisposableHelper.DISPOSED) {
            ((Observer) downstream).onNext(obj);
        }
    }
}
