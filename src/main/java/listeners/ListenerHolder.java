/*
 * Forwards a delivered result to the wrapped target according to the target's runtime type;
 * onResult, accept and deliver all take this same path.
 */
package listeners;

import io.reactivex.functions.Consumer;

public final class ListenerHolder implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ListenerHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onResult(Object result) { deliver(result); }

    @SuppressWarnings("unchecked")
    public void deliver(Object result) {
        // Nested holders recurse. A completion listener gets only code 0, not the result. A target
        // of no listed type is ignored.
        if (target instanceof ListenerHolder) {
            ((ListenerHolder) target).deliver(result);
        } else if (target instanceof app.callbacks.CompletionListener) {
            ((app.callbacks.CompletionListener) target).onCompleted(0);
        } else if (target instanceof Consumer) {
            try {
                ((Consumer<Object>) target).accept(result);
            } catch (Exception e) {
                // The consumer's checked exception is rethrown unchecked because deliver declares
                // none.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void accept(Object value) { deliver(value); }
}
