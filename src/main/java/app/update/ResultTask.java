/*
 * Runnable that calls checkPending on the AdManager it holds, whatever its mode.
 */
package app.update;

import app.ads8.AdManager;

public final class ResultTask implements Runnable {
    public final AdManager callback;
    public final int mode;

    public ResultTask(AdManager callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {
        callback.checkPending();
    }
}
