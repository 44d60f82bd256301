/*
 * Wraps an ExtendedListener so that only the first result, whether a load or an error, reaches it.
 * A shared `done` flag is set before delegating, which turns every later onError or onLoaded into
 * a no-op. Both variant branches behave the same. The wrapped callback must be a ResultHandler or
 * null; with null, the first result is dropped but the flag is still set.
 */
package app.ads5;

import app.ads4.ResultHandler;
import app.ads9.AdHandle;
import ads.TaskAdapter;

import location.ui.helpers.EventListener;
import location.ui.helpers.ExtendedListener;

public final class OnceCallback implements ExtendedListener {
    public final int variant;
    public final ExtendedListener callback;
    /**
     * Shared by both callbacks, so once an error has been delivered a later load is ignored, and
     * the reverse.
     */
    public boolean done;

    public OnceCallback(ExtendedListener extendedListener, int i) {
        this.variant = i;
        this.callback = extendedListener;
        this.done = false;
    }

    @Override
    public final void onError(TaskAdapter taskAdapter) {
        switch (this.variant) {
            case 0:
                // The flag is set before the handler is called, so a call made from inside the
                // handler back into this wrapper is also ignored.
                if (!this.done) {
                    this.done = true;
                    ResultHandler resultHandler = (ResultHandler) this.callback;
                    if (resultHandler != null) {
                        resultHandler.onError(taskAdapter);
                    }
                }
                return;
            default:
                if (!this.done) {
                    this.done = true;
                    ResultHandler resultHandler2 = (ResultHandler) this.callback;
                    if (resultHandler2 != null) {
                        resultHandler2.onError(taskAdapter);
                    }
                }
                return;
        }
    }

    @Override
    public final void onLoaded(AdHandle adHandle) {
        switch (this.variant) {
            case 0:
                // The handle is cast to EventListener before `done` is checked, so a handle of
                // another type fails even after the first result.
                EventListener eventListener = (EventListener) adHandle;
                if (!this.done) {
                    this.done = true;
                    ResultHandler resultHandler = (ResultHandler) this.callback;
                    if (resultHandler != null) {
                        resultHandler.onLoaded(eventListener);
                    }
                }
                return;
            default:
                EventListener eventListener2 = (EventListener) adHandle;
                if (!this.done) {
                    this.done = true;
                    ResultHandler resultHandler2 = (ResultHandler) this.callback;
                    if (resultHandler2 != null) {
                        resultHandler2.onLoaded(eventListener2);
                    }
                }
                return;
        }
    }
}
