// RxJava 2.0's timed-timeout observer (private in RxJava): the fields its timeout task reads.
package d7;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class h_2 extends AtomicReference<Disposable> {
    public Observer a;
    public Disposable d, e;
    public volatile long f;
    public volatile boolean g;
}
