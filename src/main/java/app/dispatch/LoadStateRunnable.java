/*
 * Defers one of two Unity Ads load handlers for a single LoadOperationState, so it can be posted
 * and run later. The mode set at construction is final, so the same instance calls the same
 * handler every time it runs.
 */
package app.dispatch;

import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

public final class LoadStateRunnable implements Runnable {
    // 0 runs the timeout decorator's handler, any other value the load state's own handler
    public final int mode;
    public final LoadOperationState state;

    public LoadStateRunnable(LoadOperationState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                LoadModuleDecoratorTimeout.a(this.state);
                return;
            default:
                LoadOperationState.a(this.state);
                return;
        }
    }
}
