package app.tasks;

import location.ui.helpers.ActionHandler;

/** Kind 28: closes the app-open loading dialog when its time is up. */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ActionHandler) target).dismissPrimaryDialog();
    }
}
