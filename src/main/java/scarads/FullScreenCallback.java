package scarads;

import com.google.android.gms.ads.FullScreenContentCallback;

/** Show events of a SCAR full-screen ad (kind 2 interstitial, 3 rewarded). */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final Object listener;
    public final int kind;

    public FullScreenCallback(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
