package app.rx.observers;

import U3.e;

import U6.c;

import java.util.concurrent.atomic.AtomicReference;

/** 回调观察者 */
public final class CallbackObserver extends AtomicReference
    implements c, W6.b_2 {
    public final Y6.a_2 onNextConsumer;
    /** 错误完成的回调 */
    public final Y6.a_2 onErrorConsumer;
    /** 完成的回调 */
    public final A6.c onCompleteAction;
    /** 订阅时的回调 */
    public final e onSubscribeConsumer;

    public CallbackObserver(Y6.a_2 onNextConsumer, Y6.a_2 onErrorConsumer) {
        super();
        A6.c onCompleteAction = a7.b_2.b;
        e emptyConsumer = a7.b_2.c;
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeConsumer = emptyConsumer;
    }

    /**
     * 回调时逻辑
     */
    @Override
    public final void b(W6.b_2 s) {
        if (!Z6.a_2.b(this, s)) {
            return;
        }
        try {
            this.onSubscribeConsumer.getClass();
        } catch (Throwable t) {
            w1.b_2.D(t);
            s.dispose();
            onError(t);
        }
    }

    @Override
    public final void dispose() {
        Z6.a_2.a(this);
    }

    /**
     * 消费数据的逻辑
     */
    @Override
    public final void e(Object obj) {
        if (get() == Z6.a_2.DISPOSED) {
            return;
        }
        try {
            this.onNextConsumer.accept(obj);
        } catch (Throwable t) {
            w1.b_2.D(t);
            ((W6.b_2) get()).dispose();
            onError(t);
        }
    }

    /**
     * 完成执行的逻辑 & 置空处理
     */
    @Override
    public final void onComplete() {
        if (get() != Z6.a_2.DISPOSED) {
            lazySet(Z6.a_2.DISPOSED);
            try {
                this.onCompleteAction.getClass();
            } catch (Throwable t) {
                w1.b_2.D(t);
                u8.b_2.o(t);
            }
        }
    }

    /**
     * 完成执行的逻辑 & 置空处理
     */
    @Override
    public final void onError(Throwable error) {
        if (get() != Z6.a_2.DISPOSED) {
            lazySet(Z6.a_2.DISPOSED);
        } else {
            return;
        }
        try {
            this.onErrorConsumer.accept(error);
        } catch (Throwable t2) {
            w1.b_2.D(t2);
            u8.b_2.o(
                new X6.b_2(error, t2));
        }
    }
}
