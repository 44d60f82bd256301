package app.ui;

/**
 * An entry of MyApplication.pendingTasks: type 0 AppOpenAdManager, 1 AppOpenManager, 2 AdDisplayState.
 */
public final class AppTaskCallbacks {
    public final Object target;
    public final int type;

    public AppTaskCallbacks(Object target, int type) {
        this.target = target;
        this.type = type;
    }
}
