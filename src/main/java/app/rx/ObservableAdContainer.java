/*
 * An Observable that either runs a given source or, when built from a kind alone, completes at
 * once with no items.
 */
package app.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

public final class ObservableAdContainer extends Observable<Object> {
    public final int kind;
    public final ObservableOnSubscribe<Object> source;

    public ObservableAdContainer(int kind) {
        this.kind = kind;
        this.source = null;
    }

    public ObservableAdContainer(ObservableOnSubscribe<Object> source) {
        this.kind = -1;
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        if (source != null) {
            Observable.create(source).subscribe(observer);
        } else {
            // onSubscribe must come before onComplete under the Observable contract; an empty
            // disposable is passed because there is nothing to cancel.
            observer.onSubscribe(Disposables.empty());
            observer.onComplete();
        }
    }
}
