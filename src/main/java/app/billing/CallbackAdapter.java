/*
 * Multi-purpose adapter: the int kind, fixed at construction, picks the branch taken inside
 * several interface methods, and target holds the object each method casts and acts on, such as a
 * file, an activity, a pool deque, a context holder, a deferred or a load request. The ad
 * callbacks do nothing for kind 7 and forward to a ResultCallback target for other kinds. The
 * kind-only constructor creates its own collection as target, and the deque version backs the
 * obtainPooled/recyclePooled pool. Each method needs target to be of the type it casts to, or the
 * cast throws ClassCastException.
 */
package app.billing;

import kotlinx.coroutines.CompletableDeferred;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.Uri;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.ads9.AdHandle;
import location.ui.helpers.EventListener;
import location.ui.helpers.ResultCallback;
import scar.adapter.ScarAdapter;
import scar.metadata.AdFormatRequest;
import scar.request.ScarLoadListener;
import ads.TaskAdapter;
import app.analytics.Analytics;
import app.upload.FileChannelSupplier;
import scarload.ScarLoadRequest;
import io.reactivex.functions.Consumer;
import joystick.JoystickCallback;
import wrappers.ContextHolder;
import app.rx.observers.ObserverWrapper;
import prefs.PrefsHelper;
import tasks.DatabaseTask;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.FavoritesActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

public final class CallbackAdapter implements ModelLoaderFactory, Consumer, javax.inject.Provider, ResultCallback, DatabaseTask, ScarLoadListener, FileChannelSupplier {
    /**
     * Branch selector: 8 picks the favorites-list handling in accept, 2 picks the resource loader
     * in build, 7 silences the ad callbacks except the visibility change; other values take each
     * method's default branch.
     */
    public final int kind;
    /**
     * Public and non-final, so callers may assign it after construction; its required type depends
     * on which method will be called.
     */
    public Object target;

    /**
     * The boolean is not read and target stays null, so any method that dereferences target throws
     * until target is assigned.
     */
    public CallbackAdapter(int kind, boolean ignored) {
        this.kind = kind;
    }

    private final void handleMessage(AdHandle handle) {
    }

    private final void dispose() {
    }

    private final void release() {
    }

    private final void onResult(TaskAdapter task) {
    }

    private final void reset() {
    }

    private final void stop() {
    }

    /**
     * Each call opens a new FileInputStream on the File in target and returns its channel, which
     * the caller must close; a missing or unreadable file raises FileNotFoundException.
     */
    @Override
    public final FileChannel open() throws FileNotFoundException {
        return new FileInputStream((File) this.target).getChannel();
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 8: obj is the list of favorites and target is the FavoritesActivity that shows
            // it.
            case 8:
                List list = (List) obj;
                FavoritesActivity favoritesActivity = (FavoritesActivity) this.target;
                // Skips all work once the activity is closing, so a late delivery does not touch a
                // finishing screen.
                if (!favoritesActivity.isClosing()) {
                    favoritesActivity.adapter.setItems(list);
                    // The flag is set only for a non-empty list, so each empty delivery logs
                    // "without_favorite" again until the first non-empty one; for example,
                    // deliveries [], [], [x] log without, without, with, and nothing after that.
                    if (!favoritesActivity.favoritesReported) {
                        if (!list.isEmpty()) {
                            favoritesActivity.favoritesReported = true;
                            Analytics.logEvent("favorite_page_display", "with_favorite");
                            return;
                        }
                        Analytics.logEvent("favorite_page_display", "without_favorite");
                        return;
                    }
                    return;
                }
                return;
            default:
                // Default kind: target is an EventDispatcher whose target is a JoystickCallback
                // that holds the JoystickActivity being updated.
                JoystickActivity joystickActivity = (JoystickActivity) ((JoystickCallback) ((app.events.EventDispatcher) this.target).target).activity;
                if (!joystickActivity.isClosing()) {
                    ((JoystickActivity) ((JoystickCallback) ((app.events.EventDispatcher) this.target).target).activity).isFavorite = !((JoystickActivity) ((JoystickCallback) ((app.events.EventDispatcher) this.target).target).activity).isFavorite;
                    ((JoystickActivity) ((JoystickCallback) ((app.events.EventDispatcher) this.target).target).activity).showToast(R.string.removed_favorites);
                    ((JoystickActivity) ((JoystickCallback) ((app.events.EventDispatcher) this.target).target).activity).refreshFavoriteButton();
                    JoystickActivity currentActivity = (JoystickActivity) ((JoystickCallback) ((app.events.EventDispatcher) this.target).target).activity;
                    // Removes the favorite marker from both the tracked list and the map, then
                    // clears the field so a later call does not remove it a second time.
                    if (currentActivity.favoriteMarker != null) {
                        currentActivity.favoriteMarkers.remove(currentActivity.favoriteMarker);
                        ((JoystickActivity) ((JoystickCallback) ((app.events.EventDispatcher) this.target).target).activity).favoriteMarker.remove();
                        ((JoystickActivity) ((JoystickCallback) ((app.events.EventDispatcher) this.target).target).activity).favoriteMarker = null;
                    }
                    // Re-shows the location marker's info window after the favorite state changes,
                    // when that marker exists.
                    Marker marker = ((JoystickActivity) ((JoystickCallback) ((app.events.EventDispatcher) this.target).target).activity).locationMarker;
                    if (marker != null) {
                        marker.showInfoWindow();
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdLoaded2(AdHandle handle) {
        // Kind 7 ignores the load; other kinds cast the handle to EventListener and forward it, so
        // a handle of another type throws ClassCastException.
        switch (this.kind) {
            case 7:
                return;
            default:
                EventListener listener = (EventListener) handle;
                ((ResultCallback) target).onAdLoaded2(listener);
                return;
        }
    }

    /**
     * Takes a pooled item from the deque in target, or creates a fresh one when the pool is empty,
     * so callers always get a non-null item.
     */
    public final E1.b_2 obtainPooled() {
        E1.b_2 item;
        ArrayDeque arrayDeque = (ArrayDeque) target;
        // Locks on the deque itself, the same lock recyclePooled uses, so taking and returning
        // items from different threads do not interleave.
        synchronized (arrayDeque) {
            item = (E1.b_2) ((ArrayDeque) this.target).poll();
        }
        return item == null ? new E1.b_2() : item;
    }

    @Override
    public final void onAdFailed(TaskAdapter task) {
        // Kind 7 swallows the failure; other kinds pass the task on to the ResultCallback in
        // target.
        switch (this.kind) {
            case 7:
                return;
            default:
                ((ResultCallback) target).onAdFailed(task);
                return;
        }
    }

    /**
     * Runs one of three paths, checked in order: the service has stopped, a first location fix is
     * pending, or the joystick is steering.
     */
    public final void onLocationUpdate(Location location) {
        // When the service is no longer running, stops the simulation, resets the saved state and
        // tells the activity that the service stopped.
        if (!JoystickService.running) {
            ((JoystickActivity) this.target).stopSimulation();
            PrefsHelper.resetState();
            JoystickActivity.onServiceStopped((JoystickActivity) this.target);
        } else if (JoystickService.active) {
            if (location != null) {
                JoystickActivity activity = (JoystickActivity) this.target;
                if (activity.map != null) {
                    activity.moveToLocation(new LatLng(location.getLatitude(), location.getLongitude()));
                    JoystickService.active = false;
                }
            }
        } else {
            // Otherwise sets the location marker's rotation to JoystickService.joystickSpeed, when
            // that marker exists.
            Marker marker = ((JoystickActivity) this.target).locationMarker;
            if (marker != null) {
                marker.setRotation(JoystickService.joystickSpeed);
            }
        }
    }

    // Returns an item to the pool, keeping at most 10 of them.
    public final void recyclePooled(E1.b_2 item) {
        ArrayDeque arrayDeque = (ArrayDeque) target;
        synchronized (arrayDeque) {
            // Items beyond the cap are not queued: with 10 already pooled, an eleventh recycle is
            // skipped and that item is simply left unreferenced by the pool.
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(item);
            }
        }
    }

    @Override
    public final Object get() {
        // Supplies the package name of the context held by the ContextHolder in target.
        String packageName = ((ContextHolder) this.target).context.getPackageName();
        if (packageName != null) {
            return packageName;
        }
        // A null package name raises an exception instead of being returned, matching the message
        // for providers that must not yield null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final void onAdExpired() {
        // Kind 7 ignores expiry; other kinds forward it.
        switch (this.kind) {
            case 7:
                return;
            default:
                ((ResultCallback) target).onAdExpired();
                return;
        }
    }

    /**
     * Wraps the billing result and purchase list in a PurchasesResult and completes the
     * CompletableDeferred in target; null arguments throw before completion, and because complete
     * succeeds only once, a second call leaves the first result in place.
     */
    public final void completeDeferred(BillingResult billingResult, List list) {
        CompletableDeferred deferred = (CompletableDeferred) this.target;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deferred, "$deferred");

        kotlin.jvm.internal.Intrinsics.checkNotNull(billingResult);
        kotlin.jvm.internal.Intrinsics.checkNotNull(list);
        deferred.complete(new PurchasesResult(billingResult, list));
    }

    @Override
    public final void onAdClicked() {
        // Kind 7 ignores clicks; other kinds forward them.
        switch (this.kind) {
            case 7:
                return;
            default:
                ((ResultCallback) target).onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        // Kind 7 ignores close events; other kinds forward them.
        switch (this.kind) {
            case 7:
                return;
            default:
                ((ResultCallback) target).onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdImpression() {
        // Kind 7 ignores impressions; other kinds forward them.
        switch (this.kind) {
            case 7:
                return;
            default:
                ((ResultCallback) target).onAdImpression();
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        // Stores the loaded ad in its adapter's adObjects under the request's placement id, so it
        // can later be looked up by that id.
        ScarLoadRequest request = (ScarLoadRequest) this.target;
        ((ScarAdapter) request.adapter).adObjects.put(((AdFormatRequest) request.adInfo).placementId, request.ad);
    }

    @Override
    public final void execute(ObserverWrapper observer) {
        // Decodes the launcher icon once into a static field shared by every service instance;
        // later calls reuse the cached bitmap.
        if (MyForegroundService.icon == null) {
            MyForegroundService.icon = BitmapFactory.decodeResource(((MyForegroundService) this.target).getResources(), com.ironsource.sdk.mediation.R.drawable.ic_launcher);
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Kind 2 builds a ResourceLoader over the Resources in target, delegating to the
        // Uri-to-AssetFileDescriptor loader from multiFactory; any other kind builds a
        // MediaStoreImageThumbLoader from the Context in target.
        switch (this.kind) {
            case 2:
                ModelLoader loader = multiFactory.build(Uri.class, AssetFileDescriptor.class);
                return new ResourceLoader((Resources) this.target, loader);
            default:
                Context context = (Context) this.target;
                return new MediaStoreImageThumbLoader(context);
        }
    }

    @Override
    public final void onAdVisibilityChanged(boolean completed) {
        // Kind 7 ignores the flag and hands the MainActivity reached through the EventDispatcher
        // to handleIntentExtras; other kinds forward the flag.
        switch (this.kind) {
            case 7:
                MainActivity.handleIntentExtras((MainActivity) ((app.events.EventDispatcher) this.target).target);
                return;
            default:
                ((ResultCallback) target).onAdVisibilityChanged(completed);
                return;
        }
    }

    /**
     * Used by the kinds whose target comes from outside, such as an activity, a file, a context or
     * a deferred.
     */
    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        target = obj;
    }

    /**
     * Creates its own target: an ArrayList for kind 5 and an ArrayDeque for every other kind, the
     * deque being what the pool methods expect.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 5:
                target = new ArrayList();
                return;
            default:
                this.target = new ArrayDeque();
                return;
        }
    }
}
