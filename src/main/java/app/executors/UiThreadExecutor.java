/*
 * Singleton Executor that posts each command to the main looper. Commands therefore run later on
 * the UI thread, even when execute is called from that thread.
 */
package app.executors;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public enum UiThreadExecutor implements Executor {
    INSTANCE;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
