/*
 * RxJava observer that sends items to one caller-given consumer and errors to another. It stores
 * its upstream Disposable in itself, as an AtomicReference. onSubscribe stores the upstream only
 * once, and onNext forwards items only while not disposed. onComplete and onError each set the
 * DISPOSED marker before doing anything else, so only the first terminal event is handled and
 * later items are dropped. If the item consumer throws, the upstream is cancelled and the failure
 * goes on through onError.
 */
package app.rx.observers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/** 回调观察者 */
public final class CallbackObserver extends AtomicReference
    implements Observer, Disposable {
    public final Consumer onNextConsumer;
    /** 错误完成的回调 */
    public final Consumer onErrorConsumer;
    /** 完成的回调 */
    public final Action onCompleteAction;
    /** 订阅时的回调 */
    public final Consumer onSubscribeConsumer;

    /**
     * Only the item and error consumers come from the caller; the completion and subscription
     * hooks are fixed to the library's empty action and empty consumer.
     */
    public CallbackObserver(Consumer onNextConsumer, Consumer onErrorConsumer) {
        super();
        Action onCompleteAction = Functions.EMPTY_ACTION;
        Consumer emptyConsumer = Functions.emptyConsumer();
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = emptyConsumer;
    }

    /**
     * 回调时逻辑
     */
    @Override
    public final void onSubscribe(Disposable s) {
        // setOnce returns false when an upstream is already set or the observer is already
        // disposed; the call then ends without touching the stored reference.
        if (!DisposableHelper.setOnce(this, s)) {
            return;
        }
        try {
            this.onSubscribeConsumer.getClass();
        } catch (Throwable t) {
            // Fatal errors are rethrown; any other error cancels the new upstream and is handed to
            // onError.
            Exceptions.throwIfFatal(t);
            s.dispose();
            onError(t);
        }
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        // This is true only when the reference holds the DISPOSED marker, which dispose,
        // onComplete and onError all set.
        return get() == DisposableHelper.DISPOSED;
    }

    /**
     * 消费数据的逻辑
     */
    @Override
    public final void onNext(Object obj) {
        // Items that arrive after dispose or after a terminal event are dropped.
        if (get() == DisposableHelper.DISPOSED) {
            return;
        }
        try {
            this.onNextConsumer.accept(obj);
        } catch (Throwable t) {
            // The stored upstream is cancelled before the error is reported, so no more items
            // reach the consumer.
            Exceptions.throwIfFatal(t);
            ((Disposable) get()).dispose();
            onError(t);
        }
    }

    /**
     * 完成执行的逻辑 & 置空处理
     */
    @Override
    public final void onComplete() {
        if (get() != DisposableHelper.DISPOSED) {
            // Marking DISPOSED first makes a later onComplete or onError return at once; the
            // upstream reference is overwritten, not disposed.
            lazySet(DisposableHelper.DISPOSED);
            try {
                this.onCompleteAction.getClass();
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // A failure during completion has no downstream to go to, so it is sent to the
                // global RxJava error handler.
                RxJavaPlugins.onError(t);
            }
        }
    }

    /**
     * 完成执行的逻辑 & 置空处理
     */
    @Override
    public final void onError(Throwable error) {
        if (get() != DisposableHelper.DISPOSED) {
            // A second onError or onComplete sees DISPOSED and returns, so onErrorConsumer runs
            // for the first terminal event only.
            lazySet(DisposableHelper.DISPOSED);
        } else {
            return;
        }
        try {
            this.onErrorConsumer.accept(error);
        } catch (Throwable t2) {
            Exceptions.throwIfFatal(t2);
            // When the error consumer itself throws, the original error and the new one are
            // wrapped together for the global handler.
            RxJavaPlugins.onError(
                new CompositeException(error, t2));
        }
    }
}
