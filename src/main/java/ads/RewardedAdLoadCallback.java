/*
 * Receives the outcome of one ad load and passes it to the owning dispatcher, the request's slot
 * and an optional listener. On success it registers the loaded handle with the dispatcher, sets
 * the slot's status, gives the slot a request id if it has none, calls load on the handle and
 * forwards it. On failure it drops the slot's registration, sets a failed status, may ask the
 * dispatcher to request the same slot again, puts the slot's timer back into its timer array and
 * reports an error result. The context is held weakly, so a pending load does not keep it
 * reachable.
 */
package ads;

import app.ads9.AdController;
import app.ads9.AdHandle;
import app.ads9.AdLoadCallback2;
import app.ads9.BaseAdConfig;
import app.ads9.CooldownTimer;
import app.ads9.PendingAdRequest;
import app.ads3.AdResult;
import slots.AdSlot;
import app.ads7.AdsInitializer;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class RewardedAdLoadCallback extends AdLoadCallback {

    /**
     * Every branch reads request.slot and casts it to AdSlot, so the request must carry an AdSlot.
     */
    public final BaseAdConfig request;
    public final AdLoadCallback2 listener;
    /**
     * May be cleared by the time the load finishes; a cleared reference only stops the retry, not
     * the listener report.
     */
    public final WeakReference contextRef;
    public final AdDispatcher owner;

    /**
     * @param owner       the dispatcher that loads the ad and retries on failure
     * @param request     the request being loaded
     * @param contextRef  weak reference to a Context
     * @param listener    nullable listener told about the load result
     */
    public RewardedAdLoadCallback(
            AdDispatcher owner,
            BaseAdConfig request,
            WeakReference contextRef,
            AdLoadCallback2 listener) {
        super();
        this.owner = owner;
        this.request = request;
        this.contextRef = contextRef;
        this.listener = listener;
    }

    // --------------------------------------------------------------------------------------------
    //  AdLoadCallback methods
    // --------------------------------------------------------------------------------------------

    @Override
    public final void onAdLoaded(Object obj) {
        AdHandle loaded = (AdHandle) obj;
        String str = this.owner.tag;
        byte[] bytes = {-99, 28, -95, 20, 77, -111, 49, -21, -105, 22};
        byte[] mask = {-14, 114, -32, 112, 1, -2, 80, -113};
        int pos = 0;
        int maskPos = 0;
        while (pos < 10) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            bytes[pos] ^= mask[maskPos];
            pos++;
            maskPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);

        // Register the loaded ad for the slot
        this.owner.registerListener((AdSlot) this.request.slot, loaded);
        ((AdSlot) this.request.slot).setStatus(1, 1);
        // requestId must be non-null here because isEmpty is called on it; an id that is already
        // set is kept, and only an empty one is replaced by a random UUID.
        if (((AdSlot) this.request.slot).requestId.isEmpty()) {
            ((AdSlot) this.request.slot).requestId = UUID.randomUUID().toString();
        }

        // The handle is registered and the slot marked with status (1, 1) before load() runs and
        // before the listener hears of it.
        loaded.load();

        // Forward to AdLoadCallback2
        if (this.listener != null) {
            // The listener is optional, so a load with no listener ends after registration.
            this.listener.onLoaded(loaded);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdController controller = this.owner;
        String str = controller.tag;
        byte[] bytes = {117, 32, 122, -90, -85, -124, 63, 71, 127, 42, 111, -83, -95, -118, 55, 79};
        byte[] mask = {26, 78, 59, -62, -19, -27, 86, 43};
        int pos = 0;
        int maskPos = 0;
        while (pos < 16) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            bytes[pos] ^= mask[maskPos];
            pos++;
            maskPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);

        // Failure undoes the registration first and sets status (1, 2), where success sets (1, 1).
        controller.removeListener((AdSlot) this.request.slot);
        ((AdSlot) this.request.slot).setStatus(1, 2);

        // Retry when the slot has a unit id, the context is alive and retrying is allowed
        if (
                !TextUtils.isEmpty(((AdSlot) this.request.slot).getUnitId(1)) &&
                        this.contextRef.get() != null &&
                        controller.createConfig().allowsRequest(AdsInitializer.INSTANCE.getComponent())
        ) {
            // All three tests must pass to retry the same request: the slot has a unit id for key
            // 1, the context is still alive, and the dispatcher's config allows a request for the
            // initializer's component. For example, if the context was collected, get() returns
            // null and no retry is made, but the timer and listener steps below still run.
            AdDispatcher dispatcher = this.owner;
            Context context = (Context) this.contextRef.get();
            AdSlot slot = (AdSlot) this.request.slot;
            loadAdError.getCode();
            dispatcher.requestAdWithTracking(context, null, slot, request);
        }

        if (loadAdError != null) {
            loadAdError.getCode();
        }
        // Store the slot's timer again
        CooldownTimer timer = ((AdSlot) this.request.slot).getTimer(1);
        if (timer != null) {
            ((SparseArray) ((AdSlot) this.request.slot).timers).put(1, timer);
        }

        // Report the failure to the listener
        if (this.listener != null) {
            // The listener gets null when loadAdError is null, and otherwise an AdResult with code
            // 15, whatever code the SDK reported.
            AdResult result = null;
            if (loadAdError != null) {
                loadAdError.getCode();
                result = new AdResult(15);
            }
            this.listener.onError(result);
        }
    }
}
