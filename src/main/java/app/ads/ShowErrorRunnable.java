/*
 * Defers reporting a failed ad show. It captures the operation state, the error and a log message
 * when built, then passes all three to one of two static reporters when run.
 */
package app.ads;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowErrorRunnable implements Runnable {

    public final int kind;
    public final ShowOperationState state;
    public final UnityAds.UnityAdsShowError error;
    public final String message;

    public ShowErrorRunnable(ShowOperationState showOperationListener, UnityAds.UnityAdsShowError unityAdsShowError, String logMessage, int kind)
    {
        this.kind = kind;
        this.state = showOperationListener;
        this.error = unityAdsShowError;
        this.message = logMessage;
    }

    @Override
    public final void run() {
        // Kind 0 goes to the timeout decorator's reporter. Every other value, negatives included,
        // goes to the operation state's own reporter.
        switch (kind) {
            case 0:
            ShowModuleDecoratorTimeout.a(state, error, message);
                break;
            default:
            ShowOperationState.c(state, error, message);
                break;
        }
    }
}
