/*
 * Relays the full-screen events of a shown ad to a listener and keeps the dispatcher's shared
 * static state in step. Showing sets AdDispatcher.adShowing to true, and a dismiss or show failure
 * sets it to false; a dismiss also records lastDismissTime for formats 0 to 2. The placement's
 * priority decides when the next ad is requested: priority 2 requests when the ad shows, and
 * priority 1 requests on a dismiss or a show failure. The show, dismiss and failure events refresh
 * the placement through updatePlacement, except a dismiss at priority 2.
 */
package ads;

import app.ads9.AdEventListener;
import app.ads9.AdPlacement;
import app.ads3.AdResult;
import slots.AdSlot;

import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/***
 * Public wrapper for full screen content callbacks
 */

public final class RewardedFullScreenCallback
        extends FullScreenContentCallback {

    public final AdDispatcher owner;
    /**
     * Called without a null check on each event, so it must not be null.
     */
    public final AdEventListener listener;
    /**
     * priority picks when the next ad is requested; loaded is passed as the ignoreCache argument
     * of newRequest.
     */
    public final AdPlacement state;
    /**
     * A cleared reference skips the follow-up request but not the listener calls.
     */
    public final WeakReference contextRef;

    /**
     * @param owner      the dispatcher that showed the ad
     * @param listener   user’s callback (clicks, impressions, close, errors)
     * @param state      placement info for the shown ad
     * @param contextRef weak reference to the Context used to load the next ad
     */
    public RewardedFullScreenCallback(AdDispatcher owner,
                                      AdEventListener listener,
                                      AdPlacement state,
                                      WeakReference contextRef) {
        super();
        this.owner = owner;
        this.listener = listener;
        this.state = state;
        this.contextRef = contextRef;
    }

    @Override
    public final void onAdClicked() {
        String str = this.owner.tag;
        byte[] bytes = {14, 117, -77, 43, -67, 39, 13, -101, 10, 126, -106};
        byte[] mask = {97, 27, -14, 79, -2, 75, 100, -8};
        int pos = 0;
        int maskPos = 0;
        while (pos < 11) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            bytes[pos] ^= mask[maskPos];
            pos++;
            maskPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);
        // Clicks are only forwarded; no shared state changes.
        this.listener.onAdClicked();
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdDispatcher dispatcher = this.owner;
        String str = dispatcher.tag;
        byte[] bytes = {-117, -57, -21, -61, -84, 97, 34, -16, -127, -51};
        byte[] mask = {-28, -87, -86, -89, -17, 13, 77, -125};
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
        // Remember when the ad was dismissed
        if (dispatcher.getFormat() == 0 || dispatcher.getFormat() == 1 || dispatcher.getFormat() == 2) {
            AdDispatcher.lastDismissTime = System.currentTimeMillis();
        }
        // Clearing the flag lets the presenter's adShowing check accept the next show request.
        AdDispatcher.adShowing = false;
        dispatcher.createConfig().getClass();
        if (this.state.priority != 2) {
            dispatcher.updatePlacement(this.state);
        }
        // For priority 1 the next ad is requested once the current one closes; passing null as the
        // third argument means no listener is attached to it.
        if (this.state.priority == 1) {
            Context context = (Context) this.contextRef.get();
            AdSlot slot = (AdSlot) this.state.slot;
            boolean ignoreCache = this.state.loaded;
            if (context != null && slot != null) {
                dispatcher.showAd(context, dispatcher.newRequest(slot, ignoreCache), null);
            }
        }
        // A dismiss reports visibility true, while a failure to show reports false.
        this.listener.onAdClosed();
        // onAdClosed always comes before onAdVisibilityChanged(true).
        this.listener.onAdVisibilityChanged(true);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        AdDispatcher dispatcher = this.owner;
        String str = dispatcher.tag;
        byte[] bytes = {83, -114, -122, -5, 6, 22, -78, -27, 89, -124, -109, -16, 19, 31, -76, -2};
        byte[] mask = {60, -32, -57, -97, 64, 119, -37, -119};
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
        // A failed show also clears adShowing, so a failure does not block later ads.
        AdDispatcher.adShowing = false;
        dispatcher.updatePlacement(this.state);
        if (this.state.priority == 1) {
            Context context = (Context) this.contextRef.get();
            AdSlot slot = (AdSlot) this.state.slot;
            boolean ignoreCache = this.state.loaded;
            if (context != null && slot != null) {
                dispatcher.showAd(context, dispatcher.newRequest(slot, ignoreCache), null);
            }
        }
        // The listener gets null when adError is null, and otherwise an AdResult with code 15,
        // whatever code the SDK reported.
        AdResult result = null;
        if (adError != null) {
            adError.getCode();
            result = new AdResult(15);
        }
        this.listener.onAdFailed(result);
        this.listener.onAdVisibilityChanged(false);
    }

    @Override
    public final void onAdImpression() {
        String str = this.owner.tag;
        byte[] bytes = {-92, -4, -71, 77, 3, 111, 18, -50, -82, -31, -117, 64, 37, 108};
        byte[] mask = {-53, -110, -8, 41, 74, 2, 98, -68};
        int pos = 0;
        int maskPos = 0;
        while (pos < 14) {
            if (maskPos >= 8) {
                maskPos = 0;
            }
            bytes[pos] ^= mask[maskPos];
            pos++;
            maskPos++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bytes, charset);
        this.listener.onAdImpression();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdDispatcher dispatcher = this.owner;
        String str = dispatcher.tag;
        byte[] bytes = {-58, -114, 113, -96, -93, 102, 108, -83, -52, -124};
        byte[] mask = {-87, -32, 48, -60, -16, 14, 3, -38};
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
        // From here until a dismiss or failure, the presenter refuses to show another ad.
        AdDispatcher.adShowing = true;
        dispatcher.createConfig().getClass();
        // On show, the listener is told onAdExpired before the placement is updated.
        this.listener.onAdExpired();
        dispatcher.updatePlacement(this.state);
        // Priority 2 requests the next ad as soon as this one shows. For example, with priority 2
        // a request is made here and none on dismiss; with priority 1 it is the other way round.
        if (this.state.priority == 2) {
            Context context = (Context) this.contextRef.get();
            AdSlot slot = (AdSlot) this.state.slot;
            boolean ignoreCache = this.state.loaded;
            if (context != null && slot != null) {
                dispatcher.showAd(context, dispatcher.newRequest(slot, ignoreCache), null);
            }
        }
    }
}
