/*
 * One class that plays many unrelated roles, picked by the constructor used and by the integer
 * kind, with payload holding the single object each role works on. Methods shared by several roles
 * (accept, execute, toString) switch on kind, while the rest assume their own payload type and
 * cast it. The ByteBuffer role reads big-endian unsigned bytes through d, a, c and skip, all
 * moving the same buffer position. The HashSet role is read by VersionSet through snapshot. Other
 * methods relay ad SDK, OkHttp, Glide, Room and dialog events to the activity, adapter or
 * requester held in payload.
 */
package app.libraries;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;

import J1.k_2;
import J1.l;

import kotlinx.coroutines.CompletableDeferred;

import vungle.VungleAd;
import vungle.VungleAdError;
import vungle.VungleAdListener;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;

import com.airbnb.lottie.utils.Utils;

import app.billing.BillingResult;
import app.billing.ProductDetailsResult;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Path;
import android.location.Location;
import android.net.Uri;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.joystick.listeners.AdCloseCallback;
import callbacks.CountUpdateRunnable;
import joystick.JoystickCallback;
import app.joystick.listeners.SubscriptionTimerRunnable;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.vungle.mediation.VungleInterstitialAdapter;

import l8.MockHistoryDao;

import http.HttpRequester;
import http.ResponseRunnable;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import listeners.MainActivityListener;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.activity.SearchAddressActivity;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase_Impl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import prefs.PrefsHelper;

import results.ConfirmListener;

import app.imageload.TaskDispatcher;


public final class TaggedWrapper implements ModelLoaderFactory, l, tasks.DatabaseTask, ConfirmListener, io.reactivex.functions.Consumer, VungleAdListener, Callback, app.ads9.AdResponse, scar.request.ScarLoadListener {
    public static volatile TaggedWrapper instance;

    /**
     * Selects the branch in accept, execute and toString; values seen here are 1, 3, 4, 6, 8, 10,
     * 11, 12, 15 and 18, and an unlisted value falls to each switch's default.
     */
    public final int kind;
    /**
     * Type depends on the role; every method that reads it casts it, so calling a method meant for
     * another role throws ClassCastException.
     */
    public Object payload;

    public TaggedWrapper(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public TaggedWrapper(int kind) {
        this.kind = kind;
        // Kind 4 gets an ArrayList for applyPathStyles, kind 6 leaves payload null, and any other
        // kind gets the HashSet that snapshot and VersionSet.describe lock on.
        switch (kind) {
            case 4:
                this.payload = new ArrayList();
                return;
            case 6:
                return;
            default:
                this.payload = new HashSet();
                return;
        }
    }

    public TaggedWrapper(Context activity) {
        this.kind = 1;
        this.payload = new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(activity);
    }

    public TaggedWrapper(ByteBuffer buffer) {
        this.kind = 3;
        this.payload = buffer;
        // Sets the order on the caller's buffer itself, so the order change is seen by anyone else
        // holding the same buffer.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public TaggedWrapper(AppLovinSdk appLovinSdk, AppLovinAdSize appLovinAdSize, Context context) {
        this.kind = 15;
        this.payload = new AppLovinAdView(appLovinSdk, appLovinAdSize, context);
    }

    // Unsigned 16-bit big-endian value built from the next two bytes.
    public final int a() throws EOFException {
        // Java evaluates the left call first, so the first byte becomes the high byte; bytes 0x01
        // then 0x02 give 258, and fewer than two remaining bytes throws EOFException.
        return d() << 8 | d();
    }

    @Override
    public void accept(Object obj) {
        // Kind 10 handles a timer tick for JoystickActivity; every other kind starts a search on
        // the SearchAddressActivity wrapped in a TaskDispatcher.
        switch (this.kind) {
            case 10:
                // The cast makes a non-Long argument throw ClassCastException before any activity
                // state changes.
                Long tick = (Long) obj;
                // Skipped once the activity is closing, so a late tick does not touch a finishing
                // screen.
                if (!((JoystickActivity) ((JoystickCallback) this.payload).activity).isClosing()) {
                    JoystickActivity joystickActivity = ((JoystickActivity) ((JoystickCallback) this.payload).activity);
                    // Flips the favorite flag, then rebuilds the marker info from currentAddress
                    // so the info window shows the new state.
                    joystickActivity.isFavorite ^= true;
                    ((JoystickActivity) ((JoystickCallback) this.payload).activity).showToast(R.string.added_favorites);
                    ((JoystickActivity) ((JoystickCallback) this.payload).activity).refreshFavoriteButton();
                    JoystickActivity joystickActivity2 = (JoystickActivity) ((JoystickCallback) this.payload).activity;
                    joystickActivity2.markerInfo = JoystickActivity.createMarkerInfo(joystickActivity2, joystickActivity2.currentAddress);
                    Marker marker = ((JoystickActivity) ((JoystickCallback) this.payload).activity).marker;
                    // With no marker yet the refreshed info is kept for later and nothing is
                    // shown.
                    if (marker != null) {
                        marker.showInfoWindow();
                        return;
                    }
                    return;
                }
                return;
            default:
                SearchAddressActivity searchAddressActivity = (SearchAddressActivity) ((TaskDispatcher) this.payload).payload;
                int searchRequestCode = SearchAddressActivity.requestCode;
                searchAddressActivity.startSearch();
                return;
        }
    }

    public final int c(byte[] buffer, int byteCount) {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        // Copies at most the bytes left; with 10 remaining and byteCount 4 it copies 4, and it
        // returns -1 whenever nothing can be copied, including when byteCount is 0.
        int min = Math.min(byteCount, byteBuffer.remaining());
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(buffer, 0, min);
        return min;
    }

    public final short d() throws EOFException {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        if (byteBuffer.remaining() >= 1) {
            // Masking with 255 keeps the byte unsigned, so 0xFF reads as 255 rather than -1.
            return (short) (byteBuffer.get() & 255);
        }
        throw new EOFException();
    }

    public final void onLocationReceived(Location location) {
        // Preferences are refreshed even when no location arrives.
        PrefsHelper.refresh();
        if (location == null) {
            return;
        }
        boolean running = JoystickActivity.running;
        JoystickActivity joystickActivity = (JoystickActivity) this.payload;
        // Without a map nothing is updated, not even currentLatLng.
        if (joystickActivity.map != null) {
            joystickActivity.currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            Marker marker = joystickActivity.marker;
            // The old marker is removed before a new one is added, so only one marker stays on the
            // map.
            if (marker != null) {
                marker.remove();
            }
            joystickActivity.marker = joystickActivity.map.addMarker(new MarkerOptions().position(joystickActivity.currentLatLng).icon(joystickActivity.markerIcon).anchor(0.5f, 0.968f));
            joystickActivity.map.setInfoWindowAdapter(joystickActivity.infoWindowAdapter);
            joystickActivity.updateLocationText();
            joystickActivity.updateControls();
            joystickActivity.map.moveCamera(CameraUpdateFactory.newLatLngZoom(joystickActivity.currentLatLng, 15.0f));
            // Shown last, after the marker field holds the new marker and the adapter is set, so
            // the window uses current data.
            joystickActivity.marker.showInfoWindow();
        }
    }

    // Applies every visible trim entry in reverse order; start/end are percentages, offset is degrees.
    public final void applyPathStyles(Path path) {
        ArrayList arrayList = (ArrayList) this.payload;
        // Entries are walked from last to first and null or hidden ones are skipped; start 25, end
        // 75 and offset 90 become 0.25, 0.75 and 0.25.
        for (int index = arrayList.size() - 1; index >= 0; index--) {
            TrimPathContent content = (TrimPathContent) arrayList.get(index);
            if (content != null && !content.isHidden()) {
                Utils.applyTrimPathIfNeeded(path, ((FloatKeyframeAnimation) content.getStart()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) content.getEnd()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) content.getOffset()).getFloatValue() / 360.0f);
            }
        }
    }

    public final Set snapshot() {
        Set unmodifiableSet;
        // The lock covers only wrapping the set; the result is a read-only view backed by the same
        // HashSet, so later additions show through it.
        synchronized ((HashSet) this.payload) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) this.payload);
        }
        return unmodifiableSet;
    }

    public final void completeDeferred(BillingResult result, ArrayList list) {
        CompletableDeferred deferred = (CompletableDeferred) this.payload;
        // Completes the deferred with the billing result and product list paired, so any coroutine
        // awaiting it resumes with both.
        deferred.complete(new ProductDetailsResult(result, list));
    }

    public final void onAdClicked() {
    }

    @Override
    public final void onAdClicked(VungleAd ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.payload;
        // Nothing is forwarded when j returns null; otherwise a click is reported as both a click
        // and an open.
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdClicked(vungleInterstitialAdapter);
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdOpened(vungleInterstitialAdapter);
        }
    }

    public final void onAdClosed() {
    }

    @Override
    public final void onAdEnd(VungleAd ad) {
    }

    @Override
    public final void onAdFailedToLoad(VungleAd ad, VungleAdError error) {
        // The Vungle error is converted to an AdMob AdError before being forwarded, so receivers
        // only ever see the AdMob type.
        AdError adError = VungleMediationAdapter.getAdError(error);
        adError.toString();
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.payload;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdFailedToLoad(vungleInterstitialAdapter, adError);
        }
    }

    @Override
    public final void onAdFailedToPlay(VungleAd ad, VungleAdError error) {
        VungleMediationAdapter.getAdError(error).toString();
    }

    public final void onAdImpression() {
    }

    @Override
    public final void onAdImpression(VungleAd ad) {
    }

    @Override
    public final void onAdLeftApplication(VungleAd ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.payload;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLeftApplication(vungleInterstitialAdapter);
        }
    }

    public final void onAdLoaded() {
        scarload.ScarLoadRequest adLoad = (scarload.ScarLoadRequest) this.payload;
        ((scar.adapter.ScarAdapter) adLoad.adapter).adObjects.put(((scar.metadata.AdFormatRequest) adLoad.adInfo).placementId, adLoad.ad);
    }

    @Override
    public final void onAdLoaded(VungleAd ad) {
        VungleInterstitialAdapter vungleInterstitialAdapter = (VungleInterstitialAdapter) this.payload;
        if (VungleInterstitialAdapter.j(vungleInterstitialAdapter) != null) {
            VungleInterstitialAdapter.j(vungleInterstitialAdapter).onAdLoaded(vungleInterstitialAdapter);
        }
    }

    @Override
    public final void onAdStart(VungleAd ad) {
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        HttpRequester requester = (HttpRequester) this.payload;
        String message = exception.getMessage();
        // With no listener the error is dropped; otherwise it is posted to the requester's handler
        // so the listener runs on that handler's thread.
        if (requester.listener != null) {
            requester.handler.post(new TaskDispatcher(requester, message));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // The body is read fully on the OkHttp callback thread before the listener check, so
            // it is consumed even when no listener is set.
            String string = response.body().string();
            HttpRequester requester = (HttpRequester) this.payload;
            if (requester.listener != null) {
                requester.handler.post(new ResponseRunnable(requester, string));
            }
            return;
        }
        // A failed status becomes text like "404,Not Found" and goes through the same
        // TaskDispatcher path as onFailure, so the listener sees both kinds of error alike.
        String str = response.code() + "," + response.message();
        // Closed explicitly because this path never reads the body.
        response.body().close();
        HttpRequester requester2 = (HttpRequester) this.payload;
        if (requester2.listener != null) {
            requester2.handler.post(new TaskDispatcher(requester2, str));
        }
    }

    @Override
    public final void execute(app.rx.observers.ObserverWrapper emitter) {
        switch (this.kind) {
            case 8:
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.payload;
                HistoryActivity historyActivity = (HistoryActivity) taskDispatcher.payload;
                // Database and DAO are created on first use and kept on the activity, so later
                // calls reuse them.
                if (historyActivity.database == null) {
                    historyActivity.database = MockDatabase.getInstance(historyActivity.selfActivity);
                }
                HistoryActivity historyActivity2 = (HistoryActivity) taskDispatcher.payload;
                if (historyActivity2.historyDao == null) {
                    historyActivity2.historyDao = historyActivity2.database.historyDao();
                }
                MockHistoryDao mockHistoryDao = historyActivity2.historyDao;
                RoomDatabase roomDatabase = (MockDatabase_Impl) mockHistoryDao.primary;
                roomDatabase.assertNotSuspendingTransaction();
                SharedSQLiteStatement sharedSQLiteStatement = (l8.MockHistoryDeleteStatement) mockHistoryDao.provider;
                // The statement is acquired before the transaction and released only after it
                // ends, in the finally block, so it is returned even if the update throws.
                SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                roomDatabase.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // Reached only when the update succeeds; otherwise endTransaction closes the
                    // transaction without marking it successful and the update is not committed.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                    sharedSQLiteStatement.release(acquire);
                }
                // Called only after the transaction finishes, so the refreshed history reflects
                // the update.
                historyActivity2.refreshHistory();
                return;
            case 11:
                AdCloseCallback adCloseCallback = (AdCloseCallback) this.payload;
                BaseActivity baseActivity = adCloseCallback.activity;
                // Stores the callback's count plus one under "stop counting"; a count of 2 saves
                // 3.
                PrefsHelper.putInt(baseActivity.selfActivity, adCloseCallback.count + 1, "stop counting");
                return;
            case 12:
                MockLocationActivity mockLocationActivity = (MockLocationActivity) this.payload;
                // Reads "start counting" with a default of 0 and hands the value to the UI thread
                // for display.
                int startCount = PrefsHelper.getInt(mockLocationActivity.selfActivity, 0, "start counting");
                mockLocationActivity.runOnUiThread(new CountUpdateRunnable(this, startCount));
                return;
            default:
                int subscriptionRequestCode = SubscriptionActivity.requestCode;
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.payload;
                // Reads the saved countdown, falling back to 1800000 when none is stored, and
                // starts the timer runnable on the UI thread.
                long countDown = PrefsHelper.getLong(subscriptionActivity.selfActivity, "pref count down", 1800000L);
                subscriptionActivity.runOnUiThread(new SubscriptionTimerRunnable(this, countDown, 0));
                return;
        }
    }

    public final long skip(long count) {
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        // Never moves past the limit; with 5 bytes remaining, skip(8) advances 5 and returns 5.
        int min = (int) Math.min(byteBuffer.remaining(), count);
        ((Buffer) byteBuffer).position(byteBuffer.position() + min);
        return min;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Kind 18 describes the held interstitial ad's response, or an empty string while no
            // ad is held.
            case 18:
                InterstitialAd interstitialAd = ((ads.callbacks.InterstitialAdHolder) this.payload).interstitialAd;
                if (interstitialAd != null) {
                    return interstitialAd.getResponseInfo().toString();
                }
                return "";
            default:
                return super.toString();
        }
    }

    @Override
    public final String getDescription() {
        InterstitialAd interstitialAd = ((ads.callbacks.InterstitialAdHolder) this.payload).interstitialAd;
        if (interstitialAd != null) {
            // Returns the mediation adapter class name from the held ad's response, or null when
            // no ad is held.
            return interstitialAd.getResponseInfo().getMediationAdapterClassName();
        }
        return null;
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory factory) {
        // Gets the registry's Uri-to-InputStream loader and wraps it in Glide's ResourceLoader
        // with the held Resources, so resource ids are turned into Uris and loaded through it.
        ModelLoader loader = factory.build(Uri.class, InputStream.class);
        Resources resources = (Resources) this.payload;
        return new ResourceLoader(resources, loader);
    }

    @Override
    public final void onConfirm(boolean confirmed) {
        MainActivity mainActivity = ((MainActivityListener) this.payload).activity;
        boolean launched = MainActivity.launched;
        // Starts JoystickActivity from the MainActivity held in the listener, whatever value
        // confirmed has.
        mainActivity.startActivity(new Intent(mainActivity.selfActivity, JoystickActivity.class));
    }
}
