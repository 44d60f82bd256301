/*
 * Singleton that runs work either on a cached background thread pool or on a Handler bound to the
 * main looper. The four static getters all return the same instance. execute, submit and the two
 * background methods queue on the pool. post, runOnMain and the three delayed methods go to the
 * main thread. remove, cancel and removeCallbacks drop pending main-thread runnables.
 */
package executors;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static final AppExecutors INSTANCE = new AppExecutors();
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Cached pool: threads are created as needed and reused, and idle ones end after about a
     * minute.
     */
    private final ExecutorService background = Executors.newCachedThreadPool();

    public static AppExecutors getInstance() { return INSTANCE; }
    public static AppExecutors get() { return INSTANCE; }
    public static AppExecutors getExecutor() { return INSTANCE; }
    public static AppExecutors getScheduler() { return INSTANCE; }

    public void execute(Runnable r) { background.execute(r); }
    /**
     * Returns nothing, unlike ExecutorService.submit, so the caller gets no Future to wait on or
     * cancel.
     */
    public void submit(Runnable r) { background.execute(r); }
    public void runOnBackground(Runnable r) { background.execute(r); }
    public void runInBackground(Runnable r) { background.execute(r); }
    public boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper(); }

    public void post(Runnable r) { main.post(r); }
    public void runOnMain(Runnable r) { main.post(r); }
    public void postDelayed(Runnable r, long ms) { main.postDelayed(r, ms); }
    public void schedule(Runnable r, long ms) { main.postDelayed(r, ms); }
    public void executeDelayed(Runnable r, long ms) { main.postDelayed(r, ms); }

    /**
     * Removes only runnables still waiting on the main Handler; background work is not affected.
     */
    public void removeCallbacks(Runnable r) { main.removeCallbacks(r); }
    public void remove(Runnable r) { main.removeCallbacks(r); }
    public void cancel(Runnable r) { main.removeCallbacks(r); }
}
