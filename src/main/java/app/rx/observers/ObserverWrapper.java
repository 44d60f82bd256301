package app.rx.observers;

import U6.c;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Wrapper class to verify RxJava 2.x Observable contract.
 */
public final class ObserverWrapper extends AtomicReference implements W6.b_2 {
    public final Object downstream;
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
                Z6.a_2.a(this);
                return;
            case 1:
                Z6.a_2.a(this);
                return;
            default:
                Z6.a_2.a(this);
                return;
        }
    }

    public void onError(Throwable th) {
        if (get() == Z6.a_2.DISPOSED) {
            u8.b_2.o(th);
            return;
        }
        try {
            ((c) downstream).onError(th);
        } finally {
            Z6.a_2.a(this);
        }
    }

    public void onNext(Object obj) {
        if (obj == null) {
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
        } else if (get() != Z6.a_2.DISPOSED) {
            ((c) downstream).e(obj);
        }
    }
}
