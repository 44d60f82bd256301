/*
 * AppExecutors subclass offered as one eagerly created, process-wide instance.
 */
package scheduling;

public final class MainScheduler extends executors.AppExecutors {
    private static final MainScheduler INSTANCE = new MainScheduler();

    public static MainScheduler getInstance() { return INSTANCE; }
}
