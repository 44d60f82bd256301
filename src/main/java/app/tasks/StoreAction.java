/*
 * Runnable that calls cleanUp on the store it holds, whatever its kind.
 */
package app.tasks;

import persistence.Store;

public final class StoreAction implements Runnable {
    public final Store store;
    public final int kind;

    public StoreAction(Store store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        store.cleanUp();
    }
}
