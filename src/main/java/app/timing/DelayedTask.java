package app.timing;

// Work counter whose listener hears when no work is pending.
public final class DelayedTask {
    public interface IdleListener {
        void onIdle();
    }

    public int pendingCount;
    public boolean idle;
    public IdleListener listener;
}
