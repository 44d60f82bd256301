/*
 * Keeps only the most recently accepted value in last, replacing the previous one. kind is fixed
 * at construction.
 */
package app.consumers;

import io.reactivex.functions.Consumer;

public final class RefreshConsumer implements Consumer<Object> {
    public final int kind;
    public Object last;

    public RefreshConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        last = value;
    }
}
