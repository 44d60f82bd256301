/*
 * One class serves many unrelated roles, chosen by the constructor. target holds whatever object
 * the role needs, and each method casts target to the type it expects, so calling a method meant
 * for another role throws ClassCastException. type picks branches in the int constructor and in
 * execute. Roles include forwarding ad lifecycle calls to a wrapped AdRenderer, reading shorts
 * from a big-endian buffer, releasing a latch from Task listeners, forwarding Vungle events,
 * storing a loaded SCAR ad, completing a billing deferred, providing a SlotContext and saving
 * activity preferences.
 */
package app.ads8;

import android.content.Context;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.ads9.BaseAdHelper;
import app.ads9.DelegatingAdHost;
import app.billing.BillingResult;
import app.imageload.EventBridge;
import app.lifecycle.util.LifecycleObserverAdapter;
import io.reactivex.internal.functions.ObjectHelper;
import handlers.ErrorAction;
import app.core2.AppServices;
import kotlinx.coroutines.CompletableDeferred;
import io.reactivex.disposables.Disposable;
import floatwindow.ExtendedEvent;
import executors.AppExecutors;
import geo.GeoTask;
import wrappers.ContextHolder;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import lifecycle.AdLifecycle;
import io.reactivex.Observable;
import app.joystick.listeners.ResultCallback;
import app.rx.observers.ObserverWrapper;
import prefs.PrefsHelper;
import tasks.DatabaseTask;
import io.reactivex.Scheduler;
import scar.metadata.AdFormatRequest;
import scar.request.ScarLoadListener;
import ads.gma.ScarFullScreenAd;
import scarload.ScarLoadRequest;
import scar.adapter.ScarAdapter;
import io.reactivex.schedulers.Schedulers;
import slots.AdSlot;
import slots.SlotContext;
import sync.PendingCheck;
import app.update.AdDisplayState;
import io.reactivex.android.schedulers.AndroidSchedulers;
import vungle.VungleAd;
import vungle.VungleAdError;
import vungle.VungleAdListener;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.vungle.mediation.VungleInterstitialAdapter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.VipUpgradeRunnable;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

public final class AdManager implements AdRenderer, DatabaseTask, OnSuccessListener, OnFailureListener, OnCanceledListener, VungleAdListener, Provider, ScarLoadListener {
    /**
     * volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    public static volatile AdManager instance;
    /**
     * Selects the branch taken in the int constructor and in execute; the byte-array constructor
     * always sets it to 2.
     */
    public final int type;
    /**
     * Its runtime type depends on the constructor used, and each method casts it to the one type
     * it needs.
     */
    public Object target;
    public ResultCallback callback;

    /**
     * With 8, target becomes a latch with count 1 that is released by onSuccess, onFailure or
     * onCanceled. Any other value takes the interstitial from the delegate of
     * DelegatingAdHost.EMPTY.
     */
    public AdManager(int i) {
        this.type = i;
        switch (i) {
            case 8:
                target = new CountDownLatch(1);
                break;
            default:
                target = ((BaseAdHelper) DelegatingAdHost.EMPTY.delegate).getInterstitial();
                break;
        }
    }

    /**
     * Leaves target null, so resume, pause and destroy do nothing and renderAd skips delegation.
     */
    public AdManager(int i, boolean z) {
        this.type = i;
    }

    public AdManager(Object iAdLifecycle, int i) {
        this.type = i;
        this.target = iAdLifecycle;
    }

    /**
     * ByteBuffer.wrap shares the array rather than copying it. The order is big-endian and the
     * limit is i: a 10-byte array with i = 4 exposes only bytes 0 to 3 to readShort.
     */
    public AdManager(byte[] bArr, int i) {
        this.type = 2;
        this.target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN)).limit(i);
    }

    /**
     * The first check avoids locking once the instance exists. The second check, inside the lock,
     * stops two racing threads from both creating one. The singleton uses type 0, so its target
     * comes from the default constructor branch.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager(0);
                }
            }
        }
        return instance;
    }

    @Override
    public final void resume(ViewGroup viewGroup) {
        // AdRenderer extends AdLifecycle, so the cast result serves as a lifecycle. A null target
        // turns resume, pause and destroy into no-ops.
        AdLifecycle lifecycle = (AdRenderer) target;
        if (lifecycle != null) {
            lifecycle.resume(viewGroup);
        }
    }

    @Override
    public final void renderAd(ComponentActivity componentActivity, ViewGroup viewGroup, AdSlot adSlot, String placementId, LifecycleObserverAdapter lifecycleObserverAdapter) {
        AdRenderer renderer = (AdRenderer) target;
        if (renderer != null) {
            renderer.renderAd(componentActivity, viewGroup, adSlot, placementId, lifecycleObserverAdapter);
        } else {
            byte[] data = {};
            byte[] key = {};
            int i = 0;
            int keyIndex = 0;
            while (i < data.length) {
                if (keyIndex >= 8) {
                    keyIndex = 0;
                }
                data[i] ^= key[keyIndex];
                i++;
                keyIndex++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(data, charset);
        }
    }

    /**
     * Returns at once after the display state reports dismissed. Otherwise it queues a
     * PendingCheck that carries this manager on the app executor, so target must be an
     * AdDisplayState.
     */
    public final void checkPending() {
        if (((AdDisplayState) target).dismissed.get()) {
            return;
        }
        AppExecutors.getInstance().execute(new PendingCheck(this, 0));
    }

    /**
     * Runs a GeoTask for the coordinates on the io scheduler and times emissions in seconds on the
     * computation scheduler. Results are delivered on the main thread to two more GeoTasks, built
     * with 0 and 1, which act as the success and error consumers. Disposing the result cancels the
     * chain.
     */
    public final Disposable observeLocation(Context context, double latitude, double longitude) {
        GeoTask task = new GeoTask(context, latitude, longitude, 2);
        Observable<String> stream = Observable.fromCallable(task).subscribeOn(Schedulers.io());
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        // Both arguments are set just above, so these checks cannot throw here.
        ObjectHelper.requireNonNull(unit, "timeUnit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        return stream.timeInterval(unit, scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new GeoTask(this, latitude, longitude, 0), new GeoTask(this, latitude, longitude, 1));
    }

    @Override
    public final void pause(ViewGroup viewGroup) {
        AdLifecycle lifecycle = (AdRenderer) target;
        if (lifecycle != null) {
            lifecycle.pause(viewGroup);
        }
    }

    @Override
    public final void destroy(ViewGroup viewGroup) {
        AdLifecycle lifecycle = (AdRenderer) target;
        if (lifecycle != null) {
            lifecycle.destroy(viewGroup);
        }
    }

    @Override
    public final Object get() {
        // target must be a ContextHolder. Each call builds a new SlotContext with a new
        // ErrorAction(17) and a new AppServices, so no instance is shared between calls.
        Context context = ((ContextHolder) this.target).context;
        ErrorAction config = new ErrorAction(17);
        AppServices systemServices = new AppServices();
        return new SlotContext(context, config, systemServices);
    }

    /**
     * Reads at absolute index i, so the buffer position is not moved. After wrap the position is 0
     * and remaining() equals the limit. With limit 4, i = 2 gives 4 - 2 = 2 and reads bytes 2 and
     * 3 as one big-endian short, while i = 3 gives 1, which is below 2, so the method returns -1.
     */
    public final short readShort(int i) {
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        if (byteBuffer.remaining() - i < 2) {
            return (short) -1;
        }
        return byteBuffer.getShort(i);
    }

    /**
     * target must be a CompletableDeferred. A null result fails checkNotNull before complete runs.
     * Otherwise the deferred completes, and any coroutine awaiting it resumes with the billing
     * result.
     */
    public final void deliverResult(BillingResult billingResult) {
        CompletableDeferred deferred = (CompletableDeferred) this.target;
        Intrinsics.checkNotNullParameter(deferred, "$deferred");
        Intrinsics.checkNotNull(billingResult);
        deferred.complete(billingResult);
    }

    /**
     * The getClass calls only dereference their receivers, so a null config throws
     * NullPointerException. A null stateListener is skipped.
     */
    public final void checkBridge() {
        ExtendedEvent event = (ExtendedEvent) target;
        event.config.getClass();
        EventBridge bridge = event.config.stateListener;
        if (bridge != null) {
            bridge.getClass();
        }
    }

    @Override
    public final void onAdClicked(VungleAd ad) {
        // Each Vungle callback below calls VungleInterstitialAdapter.k(adapter) and forwards only
        // when that call returns non-null.
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClicked(adapter);
        }
    }

    @Override
    public final void onAdEnd(VungleAd ad) {
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdClosed(adapter);
        }
    }

    @Override
    public final void onAdFailedToLoad(VungleAd ad, VungleAdError error) {
        AdError adError = VungleMediationAdapter.getAdError(error);
        adError.toString();
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdFailedToLoad(adapter, adError);
        }
    }

    @Override
    public final void onAdFailedToPlay(VungleAd ad, VungleAdError error) {
        VungleMediationAdapter.getAdError(error).toString();
    }

    @Override
    public final void onAdImpression(VungleAd ad) {}

    @Override
    public final void onAdLeftApplication(VungleAd ad) {
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLeftApplication(adapter);
        }
    }

    @Override
    public final void onAdLoaded() {
        ScarLoadRequest request = (ScarLoadRequest) target;
        ((ScarAdapter) request.adapter).adObjects.put(((AdFormatRequest) request.adInfo).placementId, (ScarFullScreenAd) request.ad);
    }

    @Override
    public final void onAdLoaded(VungleAd ad) {
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdLoaded(adapter);
        }
    }

    @Override
    public final void onAdStart(VungleAd ad) {
        VungleInterstitialAdapter adapter = (VungleInterstitialAdapter) target;
        if (VungleInterstitialAdapter.k(adapter) != null) {
            VungleInterstitialAdapter.k(adapter).onAdOpened(adapter);
        }
    }

    /**
     * onCanceled, onFailure and onSuccess all count the latch down, so a thread waiting on it
     * resumes whatever the task outcome.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
        ((CountDownLatch) target).countDown();
    }

    @Override
    public final void onSuccess(Object object) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * The observerWrapper argument is not used.
     */
    @Override
    public final void execute(ObserverWrapper observerWrapper) {
        // Type 5 reads the start count (default 0) and the close-vip flag (default false) from
        // prefs, then posts a VipUpgradeRunnable to the UI thread. Any other type saves the
        // SubscriptionActivity countdown under "pref count down".
        switch (this.type) {
            case 5:
                boolean running = MainActivity.isRunning;
                MainActivity mainActivity = (MainActivity) this.target;
                int startCount = PrefsHelper.getInt(mainActivity.selfActivity, 0, "start counting");
                boolean closeVip = PrefsHelper.getBoolean(mainActivity.selfActivity, "close main vip", false);
                mainActivity.runOnUiThread(new VipUpgradeRunnable(this, startCount, closeVip));
                break;
            default:
                int openCount = SubscriptionActivity.openCount;
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                PrefsHelper.putLong(subscriptionActivity, "pref count down", subscriptionActivity.countDown);
        }
    }
}
