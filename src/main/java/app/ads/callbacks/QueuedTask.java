/*
 * Runnable that asks the AdManager to check its pending work when run; its kind and config do not
 * change what run does.
 */
package app.ads.callbacks;

import app.ads8.AdManager;

public final class QueuedTask implements Runnable {
    public final int kind;
    public final AdManager manager;
    public final Object config;

    public QueuedTask(int kind, AdManager manager, Object config) {
        this.kind = kind;
        this.manager = manager;
        this.config = config;
    }

    @Override
    public void run() {
        manager.checkPending();
    }
}
