/*
 * Multipurpose adapter that implements many unrelated callback interfaces over one Object target
 * and an int mode fixed at construction. Each interface method casts the target to the type it
 * needs and, where cases share a method, switches on mode. The roles include opening a file
 * channel, building a resource model loader and supplying an event database helper. Others read
 * reward amount and type, store a loaded rewarded ad, find an encoder by class, pool GIF parsers,
 * emit history rows and react to ad visibility. Callers must pair the target's runtime type with
 * the method they invoke, since a mismatch throws ClassCastException.
 */
package app.events;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.activity.key.InstanceHolder;
import app.ads9.AdEventListener;
import app.ads9.AdHandle;
import app.ads7.AdsController;
import app.ads9.AdComponentFactory;
import app.ads9.DelegatingAdHost;
import app.billing.CallbackAdapter;
import app.helpers.DialogRequest;
import io.reactivex.functions.Consumer;
import app.geo.Coordinate;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import app.joystick.listeners.AdCloseCallback;
import joystick.JoystickCallback;
import app.joystick.listeners.RewardAdListener;
import com.bumptech.glide.load.ResourceEncoder;
import handlers.ErrorAction;
import javax.inject.Provider;
import app.persistence.EventDatabaseHelper;
import app.registry.LoaderEntry;
import app.rx.observers.ObserverWrapper;
import tasks.DatabaseTask;
import app.upload.FileChannelSupplier;

import ads.TaskAdapter;
import download.ImageTarget;
import prefs.PrefsHelper;
import location.ui.helpers.ResultCallback;
import scar.adapter.ScarAdapter;
import scar.metadata.AdFormatRequest;
import scar.request.ScarLoadListener;
import scar.requests.RewardedAdRequest;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.mbridge.msdk.out.RewardInfo;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

import location.changer.fake.gps.spoof.emulator.MainActivity;
import location.changer.fake.gps.spoof.emulator.activity.HistoryActivity;
import location.changer.fake.gps.spoof.emulator.activity.JoystickActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;

public final class EventDispatcher implements ModelLoaderFactory, AdEventListener, DatabaseTask, ResultCallback, Consumer, RewardItem, ScarLoadListener, FileChannelSupplier, Provider {
    /**
     * Chooses the case in the switching methods; the values checked here are 2, 3, 4, 7 and 8, and
     * other values take the default branches.
     */
    public final int mode;
    /**
     * Untyped payload whose runtime class depends on the role. The one-argument constructor fills
     * it itself.
     */
    public final Object target;

    public EventDispatcher(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    private final void skipLoaded(AdHandle adHandle) {
    }

    private final void skipLoadedSilently(AdHandle adHandle) {
    }

    private final void skipClick() {
    }

    private final void skipClose() {
    }

    private final void skipImpression() {
    }

    private final void skipExpire() {
    }

    private final void skipFailure(TaskAdapter taskAdapter) {
    }

    private final void skipFailureSilently(TaskAdapter taskAdapter) {
    }

    private final void skipClickSilently() {
    }

    private final void skipCloseSilently() {
    }

    private final void skipImpressionSilently() {
    }

    private final void skipExpireSilently() {
    }

    @Override
    public FileChannel open() throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) this.target;
        // getStatSize reports -1 for a descriptor that is not a regular file, such as a pipe or
        // socket. That case closes the descriptor and throws instead of returning a channel.
        if (parcelFileDescriptor.getStatSize() != -1) {
            // The auto-close stream takes ownership of the descriptor, so closing the stream also
            // closes the descriptor.
            return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
        }
        parcelFileDescriptor.close();
        throw new IllegalArgumentException("Not a file: " + parcelFileDescriptor);
    }

    /**
     * Looks up the emitted location by its ID through the joystick activity's repository. The
     * result goes to a mode-10 CallbackAdapter wrapping this dispatcher.
     */
    @Override
    public void accept(Object obj) {
        ((JoystickActivity) ((JoystickCallback) this.target).activity).repository.queryById(((LocationBean) obj).getId(), new CallbackAdapter(this, 10)::accept);
    }

    @Override
    public void onAdLoaded2(AdHandle adHandle) {
        switch (this.mode) {
            case 7:
                return;
            case 8:
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdFailed(TaskAdapter taskAdapter) {
        switch (this.mode) {
            case 7:
                return;
            default:
                return;
        }
    }

    public synchronized ResourceEncoder findLoader(Class cls) {
        // Linear scan in registration order that returns the first entry whose resource class
        // equals cls or is a supertype of it, or null if none matches. With entries for Object
        // then Bitmap, a Bitmap query returns the Object entry, so general registrations shadow
        // later specific ones.
        int size = ((ArrayList) this.target).size();
        for (int i = 0; i < size; i++) {
            LoaderEntry entry = (LoaderEntry) ((ArrayList) this.target).get(i);
            if (entry.resourceClass.isAssignableFrom(cls)) {
                return entry.loader;
            }
        }
        return null;
    }

    @Override
    public Object get() {
        // Each get builds a new helper on the Context held by the InstanceHolder, with a fixed
        // database name and the helper's schema version.
        Context context = (Context) ((InstanceHolder) this.target).instance;
        int schemaVersion = Integer.valueOf(EventDatabaseHelper.SCHEMA_VERSION);
        return new EventDatabaseHelper(context, "com.google.android.datatransport.events", schemaVersion);
    }

    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public int getAmount() {
        try {
            // The amount arrives as text, and any exception in this block yields 0, including a
            // null or non-numeric value. For example, "10" gives 10 and "ten" gives 0.
            return Integer.parseInt(((RewardInfo) this.target).getRewardAmount());
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override // com.google.android.gms.ads.rewarded.RewardItem
    public String getType() {
        return ((RewardInfo) this.target).getRewardName();
    }

    @Override
    public void onAdExpired() {
        // These four callbacks have empty switches, so they do nothing for any mode.
        switch (this.mode) {
        }
    }

    @Override
    public void onAdClicked() {
        switch (this.mode) {
        }
    }

    @Override
    public void onAdClosed() {
        switch (this.mode) {
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.mode) {
        }
    }

    @Override
    public void onAdLoaded() {
        // Stores the loaded rewarded ad in the adapter's ad map, keyed by the request's placement
        // ID.
        ImageTarget imageTarget = (ImageTarget) this.target;
        ((ScarAdapter) imageTarget.adapter).adObjects.put(((AdFormatRequest) imageTarget.request).placementId, (RewardedAdRequest) imageTarget.ad);
    }

    @Override
    public void execute(ObserverWrapper observerWrapper) {
        Object obj = this.target;
        switch (this.mode) {
            case 4:
                HistoryActivity historyActivity = (HistoryActivity) obj;
                // The database and DAO are created lazily and cached on the activity for later
                // runs. The database must exist before the DAO is taken from it.
                if (historyActivity.database == null) {
                    historyActivity.database = MockDatabase.getInstance(historyActivity.selfActivity);
                }
                if (historyActivity.historyDao == null) {
                    historyActivity.historyDao = historyActivity.database.historyDao();
                }
                // Each stored coordinate becomes a LocationBean of latitude, longitude and label.
                // An empty history still emits an empty list.
                ArrayList arrayList = new ArrayList();
                Iterator it = historyActivity.historyDao.getAllHistory().iterator();
                while (it.hasNext()) {
                    Coordinate coordinate = (Coordinate) it.next();
                    arrayList.add(new LocationBean(coordinate.latitude, coordinate.longitude, coordinate.label));
                }
                observerWrapper.onNext(arrayList);
                return;
            default:
                // Other modes persist an incremented counter with the "stop counting" argument.
                // For example, a count of 4 writes 5 to the activity's preferences.
                AdCloseCallback adCloseCallback = (AdCloseCallback) obj;
                BaseActivity baseActivity = adCloseCallback.activity;
                PrefsHelper.putInt(baseActivity.selfActivity, adCloseCallback.count + 1, "stop counting");
                return;
        }
    }

    public synchronized void recycle(GifHeaderParser parser) {
        // Clearing before offering returns the parser to the pool without state from its last use.
        // ArrayDeque.offer grows the deque rather than rejecting.
        parser.clear();
        ((ArrayDeque) this.target).offer(parser);
    }

    @Override
    public void teardown() {
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory loaderRegistry) {
        // The resulting loader maps resource IDs to Uris and reads them through the registry's
        // Uri-to-ParcelFileDescriptor loader.
        return new ResourceLoader((Resources) this.target, loaderRegistry.build(Uri.class, ParcelFileDescriptor.class));
    }

    @Override
    public void onAdVisibilityChanged(boolean visible) {
        switch (this.mode) {
            case 3:
                if (visible) {
                    // Lazily creates the shared instance on first use.
                    if (ErrorAction.instance == null) {
                        // The second null test inside the lock stops two threads that both saw
                        // null from each creating an instance.
                        synchronized (ErrorAction.class) {
                            if (ErrorAction.instance == null) {
                                ErrorAction created = new ErrorAction(0);
                                // Settings come from the factory behind DelegatingAdHost.EMPTY and
                                // are written before the instance field is assigned.
                                ErrorAction.settings = ((AdComponentFactory) DelegatingAdHost.EMPTY.delegate).getSettings();
                                ErrorAction.instance = created;
                            }
                        }
                    }
                    ErrorAction errorAction = ErrorAction.instance;
                    MainActivity mainActivity = (MainActivity) this.target;
                    boolean active = MainActivity.sActive;
                    // When the ad becomes visible, loads the "OpenAd_Switch" setting for the
                    // activity and reports through a mode-7 CallbackAdapter.
                    errorAction.loadSwitch(mainActivity.selfActivity, "OpenAd_Switch", new CallbackAdapter(this, 7));
                    return;
                }
                // When the ad is hidden, the activity processes its intent extras instead.
                MainActivity.handleIntentExtras((MainActivity) this.target);
                return;
            default:
                // Other modes refresh the owner activity's mock state, passing the request's
                // autoStart flag.
                DialogRequest dialogRequest = ((RewardAdListener) this.target).owner;
                dialogRequest.activity.refreshMockState(dialogRequest.autoStart);
                return;
        }
    }

    public EventDispatcher(int i) {
        this.mode = i;
        // Mode 2 makes the target a list, as findLoader expects. Every other mode makes it an
        // empty deque, as recycle expects.
        switch (i) {
            case 2:
                this.target = new ArrayList();
                return;
            default:
                this.target = new ArrayDeque(0);
                return;
        }
    }
}
