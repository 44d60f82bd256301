/*
 * Holds the success and failure listener sets and the latest result, and delivers errors to the
 * failure listeners.
 */
package app.results;

import java.util.ArrayList;
import java.util.LinkedHashSet;

// Lottie's LottieTask: holds the result and tells the listeners of each outcome.
public final class ResultHolder {
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final LinkedHashSet failureListeners = new LinkedHashSet();
    public volatile ResultValue value;

    public static synchronized void dispatchError(ResultHolder holder, Throwable error) {
        // Iterates over a copy, so a listener can add or remove listeners during the call without
        // a ConcurrentModificationException.
        ArrayList copy = new ArrayList(holder.failureListeners);
        // With no failure listener, the error is only logged as a warning, not rethrown.
        if (copy.isEmpty()) {
            android.util.Log.w("LOTTIE", "Lottie encountered an error but no failure listener was added:", error);
            return;
        }
        for (Object listener : copy) {
            ((ResultListener) listener).onResult(error);
        }
    }
}
