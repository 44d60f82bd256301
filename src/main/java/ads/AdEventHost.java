package ads;

/** Full-screen formats: a show waits until the interval since the last dismissal has passed. */
public abstract class AdEventHost extends AdDispatcher {
    public final boolean isWithinWindow(long interval) {
        return System.currentTimeMillis() - lastDismissTime > interval;
    }
}
