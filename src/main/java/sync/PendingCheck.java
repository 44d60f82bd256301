/*
 * A Runnable that clears the inProgress flag on the AdManager's target. The target must be an
 * AdDisplayState, or the cast throws.
 */
package sync;

import app.ads8.AdManager;
import app.update.AdDisplayState;

public final class PendingCheck implements Runnable {
    public final AdManager owner;
    public final int kind;

    public PendingCheck(AdManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((AdDisplayState) owner.target).inProgress.set(false);
    }
}
