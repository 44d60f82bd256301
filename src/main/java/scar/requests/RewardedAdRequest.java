/*
 * Holds the context, metadata, signal context, error bridge and kind of one full-screen SCAR
 * request. A listener slot is filled in after construction, and the class loads nothing itself.
 */
package scar.requests;

import android.content.Context;

import scar.common.AdBridge;
import scar.metadata.AdFormatRequest;
import scar.signals.RewardedContext;

/** A full-screen SCAR request of the signals family (kind 0 interstitial, 1 rewarded). */
public final class RewardedAdRequest {
    public final Context context;
    public final AdFormatRequest metadata;
    public final RewardedContext signals;
    public final AdBridge bridge;
    public final int kind;
    /**
     * Typed as Object and null until a caller sets it.
     */
    public Object adListener;

    public RewardedAdRequest(Context context, AdFormatRequest metadata, RewardedContext signals, AdBridge bridge, int kind) {
        this.context = context;
        this.metadata = metadata;
        this.signals = signals;
        this.bridge = bridge;
        this.kind = kind;
    }
}
