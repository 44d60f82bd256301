/*
 * An Observable source that completes at once without emitting anything; kind is stored but never
 * read.
 */
package app.refresh;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ConfigRefreshCallback2 implements ObservableOnSubscribe<Object> {
    public final int kind;

    public ConfigRefreshCallback2(int kind) {
        this.kind = kind;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        emitter.onComplete();
    }
}
