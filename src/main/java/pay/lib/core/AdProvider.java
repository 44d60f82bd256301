/*
 * Coroutine context element that handles exceptions. Added to a context, it receives uncaught
 * exceptions and logs each one at error level with its stack trace.
 */
package pay.lib.core;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/** Logs what the billing coroutines throw. */
public final class AdProvider extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Coroutines find a handler by CoroutineExceptionHandler.Key, so that key must be passed for
     * this handler to be used.
     */
    public AdProvider(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.e("VipManager", "billing", exception);
    }
}
