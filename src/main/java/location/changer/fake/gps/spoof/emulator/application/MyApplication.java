/*
 * Sets up the process-wide application object. onCreate configures the subscription billing stack,
 * logs a one-time next-day analytics event, picks and configures an ad implementation by
 * distribution channel, wires the ad display controller, and installs RxJava and analytics hooks
 * and several activity lifecycle callbacks. initSdks is called from the middle of onCreate and is
 * where the platform's own onCreate runs, so everything before it executes ahead of
 * Application.onCreate. onEnterForeground and onEnterBackground check the instance's counters and
 * flags, walk pendingTasks and dispatch on each task's type, then record the result in the static
 * appState that isForegroundState reads.
 */
package location.changer.fake.gps.spoof.emulator.application;

import executors.AppExecutors;

import ads.appopen.AppOpenManager;
import app.ads.runtime.AdConfigBuilder;
import app.ads.callback.AdConfigProvider;
import location.ui.helpers.DefaultDialogConfig;
import app.ads9.AdComponentFactory;
import app.ads9.DelegatingAdHost;
import app.messaging.LongTimeoutConfig;
import state.AdsState;
import app.ads.openad.AppCallback;
import app.ads7.AdsController;
import app.ads7.AdsInitializer;
import app.ads8.AdFactory;
import app.ads8.AdRequestBase;
import app.ads8.SessionState;
import slots.AdSlot;
import app.ads.slots.AdSlots;
import app.location.TimeoutConfig;

import app.analytics.Analytics;
import app.analytics.AnalyticsTask;

import app.banner.SessionTimestampStore;

import app.dispatch2.ContextTask;
import app.billing.PurchaseCallback;

import codec.StringCodec;

import app.consumers.RefreshConsumer;

import app.control.DisplayController;

import app.diagnostics.LifecycleCallbacks;

import app.display.DisplayConfig;

import tracking.DrawListenerRegistry;


import app.core2.ActivityLifecycleDispatcher;
import app.core2.ActivityLifecycleListener;
import app.core2.CallbackRunner;
import app.lifecycle.EventCallback;
import app.core2.RemoteConfigLoader;

import app.observers.RefreshObserver;

import prefs.PrefsHelper;

import app.refresh.ConfigRefreshCallback2;

import app.rx.ObservableAdContainer;

import app.update.AdDisplayState;

import app.support.ExecutorHolder;
import app.support.RejectionHandler;
import app.support.ShowTask;

import app.ui.AppActivityCallbacks;
import app.ui.AppOpenAdManager;
import app.ui.AppTaskCallbacks;

import app.util.WindowUtils;

import app.vip.BillingConfigBuilder;
import app.vip.UiUtils;
import app.vip.VipManager;
import app.vip.VipManagerHolder;
import app.vip.config.Config;
import app.vip.space.BillingDefaults;
import app.vip.space.BillingSpace;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlinx.coroutines.CoroutineStart;

import pay.lib.core.AdProvider;
import pay.lib.core.ByteUtils;
import pay.lib.core.Callbacks;
import pay.lib.core.ExtendedEvent;
import pay.lib.core.model.AdHolder;
import pay.lib.core.receipt.ReceiptChecker;
import pay.lib.core.receipt.ReceiptSource;
import pay.lib.core.receipt.ReceiptStore;
import pay.lib.core.state.InitDelegate;
import pay.lib.core.state.State;
import pay.lib.core.store.ActivityTracker;
import pay.lib.core.store.PayPrefs;
import pay.lib.core.store.SkuStore;

import android.app.Activity;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.billing.pay.db.VipStatus;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import location.changer.fake.gps.spoof.emulator.SplashActivity;

public class MyApplication extends Application {
    /**
     * Set at the start of onCreate, before any other setup, so code reached from onCreate can read
     * it; unlike instance it is overwritten unconditionally.
     */
    public static MyApplication app;
    /**
     * Volatile, like isForeground below, so a value written on one thread is seen by readers on
     * other threads without extra locking.
     */
    public static volatile Activity topActivity;
    public static volatile boolean isForeground;

    /**
     * Written as 4 by onEnterForeground and as 5 by onEnterBackground, each time after its task
     * loop finishes; it starts at 0, which isForegroundState treats as false.
     */
    public static int appState;

    /**
     * Starts true; onEnterForeground sets it to true again, and onEnterBackground does nothing
     * unless it is true.
     */
    public boolean stopped;
    /**
     * Starts true and gates onEnterForeground together with startedCount being zero.
     */
    public boolean pauseEnabled;
    public boolean resumeEnabled;
    public int visibleCount;
    public int resumedCount;
    public int startedCount;

    /**
     * Holds the ActivityLifecycleListener objects added through addStateListener; initSdks swaps
     * the AdDisplayState listener in and out of it.
     */
    public final ArrayList stateListeners;
    /**
     * Holds AppTaskCallbacks entries whose type selects the branch taken in onEnterForeground and
     * onEnterBackground; null entries are skipped there.
     */
    public final ArrayList pendingTasks;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread; onEnterBackground
     * uses it to cancel delayedBackgroundCheck.
     */
    public final Handler mainHandler;
    public final CallbackRunner delayedBackgroundCheck;
    /**
     * Set by initSdks only while still null, so the first application object to get there keeps
     * this slot; the ad setup in onCreate reads it after initSdks has run.
     */
    public static MyApplication instance;

    /**
     * Returns true for both 4 and 5, so it is true once either transition method has completed its
     * loop and false before either has.
     */
    public static boolean isForegroundState() {
        int i = appState;
        return i == 4 || i == 5;
    }

    /**
     * Runs only when visibleCount is 0 and stopped is true; otherwise it returns without touching
     * any state. It cancels a pending delayedBackgroundCheck, sets resumeEnabled, visits every
     * pending task and finally sets appState to 5.
     */
    public final void onEnterBackground() {
        if (this.visibleCount == 0 && this.stopped) {
            this.mainHandler.removeCallbacks(this.delayedBackgroundCheck);
            this.resumeEnabled = true;
            // Decode an obfuscated string
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < data.length; i++, j++) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
            }
            new String(data, StandardCharsets.UTF_8);
            // The while(true) loop ends only through the return in the else branch, so appState is
            // written once, after the last task; an exception thrown while handling a task leaves
            // appState unchanged.
            Iterator it = this.pendingTasks.iterator();
            while (true) {
                if (it.hasNext()) {
                    AppTaskCallbacks runnable = (AppTaskCallbacks) it.next();
                    if (runnable == null) {
                        continue;
                    } else {
                        // Type 0 targets are cast to AppOpenAdManager and type 1 targets to
                        // AppOpenManager, and any other type is handled as an AdDisplayState; a
                        // target of a different class throws ClassCastException here.
                        switch (runnable.type) {
                            case 0: {
                                AppOpenAdManager appOpenManager = (AppOpenAdManager) runnable.target;
                                appOpenManager.getClass();
                                AdsController.INSTANCE.getAdsState().getClass();
                                // Both pending callbacks are removed before a new request, so an
                                // earlier load or show callback cannot fire after the ad has been
                                // requested again.
                                AppExecutors.get().removeCallbacks(appOpenManager.onLoadedCallback);
                                AppExecutors.get().removeCallbacks(appOpenManager.onShownCallback);
                                // Decode an obfuscated string
                                byte[] data2 = {};
                                byte[] key2 = {};
                                for (int i = 0, j = 0; i < data2.length; i++, j++) {
                                    if (j >= 8) {
                                        j = 0;
                                    }
                                    data2[i] ^= key2[j];
                                }
                                new String(data2, StandardCharsets.UTF_8);
                                AdsController controller = AdsController.INSTANCE;
                                // A new ad is requested for the controller's slot only when a
                                // listener is registered for that slot; without one, the manager
                                // is left idle with its callbacks cancelled.
                                if (appOpenManager.getListener(controller.getAdsState().slot) != null) {
                                    appOpenManager.requestAd(this, controller.getAdsState().slot);
                                }
                                break;
                            }
                            case 1: {
                                AppOpenManager appOpenManager2 = (AppOpenManager) runnable.target;
                                appOpenManager2.getClass();
                                AdsInitializer.INSTANCE.getConsentConfig().getClass();
                                // Same sequence as type 0, but it uses the slot from the
                                // AdsInitializer consent configuration and the manager's timeout
                                // and retry tasks.
                                AppExecutors.get().removeCallbacks(appOpenManager2.timeoutTask);
                                AppExecutors.get().removeCallbacks(appOpenManager2.retryTask);
                                // Decode an obfuscated string
                                byte[] data3 = {};
                                byte[] key3 = {};
                                for (int i = 0, j = 0; i < data3.length; i++, j++) {
                                    if (j >= 8) {
                                        j = 0;
                                    }
                                    data3[i] ^= key3[j];
                                }
                                new String(data3, StandardCharsets.UTF_8);
                                AdsInitializer initializer = AdsInitializer.INSTANCE;
                                if (appOpenManager2.getListener(initializer.getConsentConfig().slot) != null) {
                                    appOpenManager2.requestAd(this, initializer.getConsentConfig().slot);
                                }
                                break;
                            }
                            default: {
                                AdDisplayState displayState = (AdDisplayState) runnable.target;
                                // Clears the active flag, drops both lifecycle hooks and zeroes
                                // the counter, which returns the display state to its initial
                                // condition.
                                displayState.active.set(false);
                                displayState.lifecycleTask = null;
                                displayState.stateListener = null;
                                displayState.count = 0;
                            }
                        }
                    }
                } else {
                    appState = 5;
                    return;
                }
            }
        }
    }

    /**
     * Runs only when startedCount is 0 and pauseEnabled is true. It marks each ad manager as
     * paused or loading, cancels its pending callbacks, posts one of them again 200 ms later, and
     * finally sets appState to 4. There is no default branch, so tasks whose type is neither 0 nor
     * 1 are passed over.
     */
    public final void onEnterForeground() {
        if (this.startedCount == 0 && this.pauseEnabled) {
            this.stopped = true;
            // Decode an obfuscated string
            byte[] data = {};
            byte[] key = {};
            for (int i = 0, j = 0; i < data.length; i++, j++) {
                if (j >= 8) {
                    j = 0;
                }
                data[i] ^= key[j];
            }
            new String(data, StandardCharsets.UTF_8);
            Iterator it = this.pendingTasks.iterator();
            while (true) {
                if (it.hasNext()) {
                    AppTaskCallbacks runnable = (AppTaskCallbacks) it.next();
                    if (runnable == null) {
                        continue;
                    } else {
                        switch (runnable.type) {
                            case 0: {
                                AppOpenAdManager appOpenManager = (AppOpenAdManager) runnable.target;
                                appOpenManager.paused.set(true);
                                AdsController.INSTANCE.getAdsState().getClass();
                                AppExecutors.get().removeCallbacks(appOpenManager.onLoadedCallback);
                                AppExecutors.get().removeCallbacks(appOpenManager.onShownCallback);
                                // Posting again after the removal leaves exactly one
                                // onShownCallback queued, due 200 ms from now, however many were
                                // pending before.
                                AppExecutors.get().postDelayed(appOpenManager.onShownCallback, 200L);
                                break;
                            }
                            case 1: {
                                AppOpenManager appOpenManager2 = (AppOpenManager) runnable.target;
                                appOpenManager2.loading.set(true);
                                AdsInitializer.INSTANCE.getConsentConfig().getClass();
                                AppExecutors.get().removeCallbacks(appOpenManager2.timeoutTask);
                                AppExecutors.get().removeCallbacks(appOpenManager2.retryTask);
                                // Same reset-then-post pattern: retryTask ends up scheduled once,
                                // 200 ms later.
                                AppExecutors.get().postDelayed(appOpenManager2.retryTask, 200L);
                                break;
                            }
                        }
                    }
                } else {
                    appState = 4;
                    return;
                }
            }
        }
    }

    /**
     * Creates the collections and the handler before any lifecycle callback can run. All three
     * flags start as true, so the first call of either transition method is not blocked by a flag.
     */
    public MyApplication() {
        // Decode an obfuscated string
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < data.length; i++, j++) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        new String(data, StandardCharsets.UTF_8);

        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pendingTasks = new ArrayList();
        this.stateListeners = new ArrayList();

        this.resumeEnabled = true;
        this.pauseEnabled = true;
        this.stopped = true;
        // Created with this application so the runnable can reach its fields when it is posted on
        // mainHandler.
        this.delayedBackgroundCheck = new CallbackRunner(this, 0);
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Installed right after the base context is attached and before onCreate, so classes in
        // secondary dex files can be loaded by the time onCreate runs.
        MultiDex.install(this);
    }

    /**
     * Duplicates are not filtered; a caller that replaces a listener removes the old one first, as
     * initSdks does.
     */
    public final void addStateListener(ActivityLifecycleListener lifecycleCallbacks) {
        this.stateListeners.add(lifecycleCallbacks);
    }

    /**
     * Runs billing setup first, then initSdks (which calls the platform onCreate), then the ad,
     * display, RxJava and analytics wiring. Because the VIP manager's initialized flag is checked,
     * a second run throws IllegalArgumentException.
     */
    @Override
    public final void onCreate() {
        AdConfigBuilder builder;

        app = this;
        UiUtils previousUiUtils = UiUtils.instance;
        ByteUtils.xor(new byte[]{}, new byte[]{});

        // Build the long list of product IDs
        List<String> subsList = Arrays.asList("premium_yearly_t1", "premium_quarterly_t1", "premium_monthly_t1", "premium_yearly_t0", "premium_quarterly_t0", "premium_monthly_t0", "premium_yearly_t2", "premium_quarterly_t2", "premium_monthly_t2", "premium_yearly_t3", "premium_quarterly_t3", "premium_monthly_t3", "christmas_yearly");

        // Thirteen subscription IDs: monthly, quarterly and yearly plans for tiers t0 to t3, plus
        // one seasonal yearly plan. Arrays.asList returns a fixed-size list, so each list is
        // copied into an ArrayList before it goes to SkuStore.
        ArrayList skuList = new ArrayList(subsList);
        // Both lists start empty: no SKU is excluded and no one-time in-app product is registered.
        List forbiddenList = Arrays.asList(new String[0]);
        ArrayList forbiddenSkus = new ArrayList(forbiddenList);
        List inAppList = Arrays.asList(new String[0]);
        ArrayList inAppSkus = new ArrayList(inAppList);
        UiUtils uiUtils = new UiUtils();
        ByteUtils.xor(new byte[]{}, new byte[]{});
        AppCallback appCallback = new AppCallback(15);
        PurchaseCallback callback = new PurchaseCallback(appCallback);
        BillingSpace billingSpace = new BillingSpace("fake_gps_billing");
        ByteUtils.xor(new byte[]{}, new byte[]{});
        ByteUtils.xor(new byte[]{}, new byte[]{});
        ByteUtils.xor(new byte[]{}, new byte[]{});
        ByteUtils.xor(new byte[]{}, new byte[]{});
        ByteUtils.xor(new byte[]{}, new byte[]{});
        ByteUtils.xor(new byte[]{}, new byte[]{});
        BillingConfigBuilder configHolder = new BillingConfigBuilder();
        byte[] emptyKey = {};
        ByteUtils.INSTANCE.getClass();
        StringCodec.decode(emptyKey, new byte[]{});
        String reservedName = BillingDefaults.reservedName;
        StringCodec.decode(new byte[]{}, new byte[]{});
        // Rejects a billing space whose name equals the reserved default name, failing before any
        // preference or manager state is written.
        if (kotlin.jvm.internal.Intrinsics.areEqual(billingSpace.name, BillingDefaults.reservedName)) {
            String fmt = StringCodec.decode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(fmt);
        }
        AdHolder adHolder = new AdHolder("");
        StringCodec.decode(new byte[]{}, new byte[]{});
        configHolder.adHolder = adHolder;

        String prefKey = StringCodec.decode(new byte[]{}, new byte[]{});
        // Mode 4 is Context.MODE_MULTI_PROCESS. commit writes synchronously, so the -1 value is
        // stored before onCreate continues.
        SharedPreferences.Editor editor = getSharedPreferences(PayPrefs.prefsName, 4).edit();
        editor.putInt(prefKey, -1);
        editor.commit();
        // Obtain the VIP manager singleton
        VipManager.Companion.getClass();
        VipManager vipManager = VipManagerHolder.instance;
        vipManager.getClass();

        StringCodec.decode(new byte[]{}, new byte[]{});
        vipManager.callback = callback;
        AdProvider adProvider = new AdProvider(CoroutineExceptionHandler.Key);
        StringCodec.decode(new byte[]{}, new byte[]{});
        vipManager.exceptionHandler = adProvider;

        // Guards against configuring the singleton twice: the flag is checked and then set here,
        // so any second pass through this block throws.
        if (vipManager.initialized) {
            String fmt = StringCodec.decode(new byte[]{}, new byte[]{});
            throw new IllegalArgumentException(fmt);
        }
        vipManager.initialized = true;
        // The store receives the subscription, excluded and in-app lists built above and is also
        // kept on the manager, where the null check below reads it back.
        SkuStore billingStore = vipManager.skuStore = new SkuStore(this, null, skuList, forbiddenSkus, inAppSkus);

        Config billingConfig = configHolder.build();
        vipManager.callbacks = new Callbacks(this, billingStore, vipManager, billingConfig);
        configHolder.build();
        registerActivityLifecycleCallbacks(new ActivityTracker());
        SkuStore billingClientHandler = vipManager.skuStore;
        // Kotlin lateinit pattern: reading a field that was never set throws
        // UninitializedPropertyAccessException instead of yielding null.
        if (billingClientHandler == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringCodec.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        ReceiptStore repository = new ReceiptStore();
        ReceiptChecker verificationHandler = new ReceiptChecker(repository);
        // The third argument is 28,800,000 ms, which is 8 hours (28,800,000 / 3,600,000).
        verificationHandler.init(billingSpace, this, 28800000L);
        vipManager.receiptChecker = verificationHandler;
        Object stateCompanion = InitDelegate.Companion;
        // Reading the Lazy's value forces the state holder to be created here, before InitDelegate
        // is built from it.
        State vipStateHolder = (State) ((kotlin.Lazy) vipManager.stateLazy).getValue();
        ReceiptSource verificationHandler2 = vipManager.receiptChecker;
        if (verificationHandler2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringCodec.decode(new byte[]{}, new byte[]{}));
            throw null;
        }
        // The current VIP status is read once at startup and passed into InitDelegate together
        // with the state holder and the receipt checker.
        VipStatus vipData = verificationHandler2.getVipStatus();
        ReceiptChecker verificationHandler3 = vipManager.receiptChecker;
        if (verificationHandler3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(StringCodec.decode(new byte[]{}, new byte[]{}));
            throw null;
        }

        vipManager.initDelegate = new InitDelegate(vipStateHolder, vipData, verificationHandler3, null);

        kotlinx.coroutines.CoroutineDispatcher io = Dispatchers.getIO();
        BuildersKt.launch(vipManager, Dispatchers.getMain().plus(vipManager.getContext()), CoroutineStart.DEFAULT, new ExtendedEvent(vipManager, null));
        UiUtils.instance = uiUtils;
        // Log a one-time event when the app is opened exactly one day after the first recorded date
        String identifierName = UiUtils.returnEventKey;
        SharedPreferences prefs2 = this.getSharedPreferences(PrefsHelper.prefsName, 0);
        if (!prefs2.contains(identifierName) || !prefs2.getBoolean(identifierName, false)) {
            String formatPattern = StringCodec.decode(new byte[]{}, new byte[]{});
            String formattedDate = new SimpleDateFormat(formatPattern, Locale.getDefault()).format(new Date());
            String key = UiUtils.firstDateKey;

            String savedDateString = PrefsHelper.getString(this, key, null);
            // The first launch that reaches this point records today's date. The date is written
            // only when absent, so it stays fixed afterwards.
            if (savedDateString == null) {
                PrefsHelper.putString(this, key, formattedDate);
            } else {
                boolean nextDay;
                try {
                    String formatPattern2 = StringCodec.decode(new byte[]{}, new byte[]{});
                    SimpleDateFormat sdf = new SimpleDateFormat(formatPattern2, Locale.getDefault());
                    Date oldDate = sdf.parse(savedDateString);
                    Date newDate = sdf.parse(formattedDate);
                    // Counts whole days between the two dates by integer division. Dates parsed
                    // one calendar day apart give 86,400,000 / 86,400,000 = 1 and fire the event;
                    // a relaunch on the same day gives 0, and a two-day gap gives 2.
                    long diffInDays = (newDate.getTime() - oldDate.getTime()) / 86400000L;
                    nextDay = diffInDays == 1L;
                } catch (Exception e) {
                    nextDay = false;
                }
                // The first date never moves, so if the app is not opened on exactly the following
                // day, this event never fires.
                if (nextDay) {
                    FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this);
                    String eventName = StringCodec.decode(new byte[]{}, new byte[]{});
                    instance.a.zzy(eventName, null);

                    SharedPreferences.Editor edit = this.getSharedPreferences(PrefsHelper.prefsName, 0).edit();
                    edit.putBoolean(identifierName, true);
                    edit.commit();
                }
            }
        }
        UiUtils.init();

        VipManager.Companion.getClass();
        // The manager is started only after its callback, store, receipt checker and init delegate
        // have all been assigned above.
        VipManagerHolder.instance.start();

        // Calls the platform Application.onCreate through super and registers more callbacks. It
        // must come before the ad block, which reads MyApplication.instance set there.
        initSdks();

        //init ads
        if (DelegatingAdHost.EMPTY.delegate == null) {
            MyApplication mainInstance = MyApplication.instance;
            boolean buildFlavor = false;
            try {
                ShowTask.load(mainInstance);
                buildFlavor = ShowTask.channel.equalsIgnoreCase(ShowTask.mainChannel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (buildFlavor) {
                AdsController controller = AdsController.INSTANCE;
                DelegatingAdHost.EMPTY.delegate = controller;
                controller.tag = "";
            } else {
                DelegatingAdHost.EMPTY.delegate = AdsInitializer.INSTANCE;
            }
        }
        AdComponentFactory adService = (AdComponentFactory) DelegatingAdHost.EMPTY.delegate;
        if (adService != null) {
            //set ad impl
            DelegatingAdHost host = DelegatingAdHost.EMPTY;
            host.delegate = adService;
            builder = host.getBanner();
            AdSlot timeoutSlot = AdSlots.timeoutSlot;
            TimeoutConfig timeoutConfig = new TimeoutConfig(0);
            timeoutConfig.slot = timeoutSlot;
            timeoutConfig.listener = 1;
            // 3,000,000 ms is 50 minutes (3,000,000 / 60,000).
            timeoutConfig.timeoutMillis = 3000000L;
            if (builder != null) {
                builder.storage = timeoutConfig;
            }
            DefaultDialogConfig cooldownConfig = new DefaultDialogConfig();
            cooldownConfig.slot = AdSlots.cooldownSlot;

            Class<SplashActivity>[] excludeClasses = new Class[]{SplashActivity.class};
            ArrayList excludeList = cooldownConfig.excludedActivities;
            // Removing and then adding the same classes keeps SplashActivity in the exclusion list
            // exactly once, even if it was already there.
            excludeList.removeAll(Arrays.asList(excludeClasses));
            excludeList.addAll(Arrays.asList(excludeClasses));

            builder.tracker = cooldownConfig;

            AdsState fallbackTask = new AdsState();
            fallbackTask.slot = AdSlots.openAdSlot;
            // The switch key and frequency rules are attached to the open-ad configuration, and
            // SplashActivity is excluded from it by the same remove-then-add step.
            fallbackTask.switchKey = "OpenAd_Switch";
            fallbackTask.enabled = true;
            AdConfigProvider adConfigProvider = new AdConfigProvider(11);
            fallbackTask.frequencyRules = adConfigProvider;
            Class<SplashActivity>[] classesToBlock = new Class[]{SplashActivity.class};
            ArrayList blacklist = fallbackTask.excludedActivities;
            blacklist.removeAll(Arrays.asList(classesToBlock));
            blacklist.addAll(Arrays.asList(classesToBlock));
            builder.network = fallbackTask;

            SessionState policy1 = new SessionState();
            AdSlot sessionSlot = AdSlots.sessionSlot;
            // A single request for the session slot, backed by AdFactory; the policy's timeout is
            // 30,000 ms, which is 30 seconds.
            AdRequestBase request1 = new AdRequestBase(sessionSlot, AdFactory.INSTANCE, false);
            policy1.requests.addAll(Arrays.asList(new AdRequestBase[]{request1}));
            policy1.timeoutMillis = 30000L;
            policy1.enabled = true;

            builder.consentManager = policy1;

            LongTimeoutConfig longTimeoutConfig = new LongTimeoutConfig(0);
            longTimeoutConfig.slot = AdSlots.longTimeoutSlot;

            builder.primaryLoader = longTimeoutConfig;
            // The retry delay is 3,000 ms (3 seconds) and the timeout 6,000 ms (6 seconds).
            builder.retryDelayMs = 3000;
            builder.timeoutMs = 6000L;
            builder.enabled = true;

            // The built configuration is applied only inside this block, so nothing is configured
            // when no delegate exists.
            adService.withContext(this, builder.build());
        }

        AdDisplayState adDisplayState = AdDisplayState.instance;
        DisplayConfig displayConfig = new DisplayConfig();
        // Decode an obfuscated string
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < data.length; i++, j++) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        displayConfig.name = new String(data, StandardCharsets.UTF_8);
        displayConfig.container = new ObservableAdContainer(12);
        displayConfig.contextTask = new ContextTask(this, 9);
        displayConfig.callback = new AppCallback(12);
        displayConfig.eventCallback = new EventCallback();
        // The controller receives the display configuration assembled above, including its
        // container, context task and callbacks.
        adDisplayState.controller = new DisplayController(displayConfig, 20);

        ConfigRefreshCallback2 configRefreshCallback = new ConfigRefreshCallback2(28);
        ObservableAdContainer observableAdContainer = new ObservableAdContainer(configRefreshCallback);
        RefreshConsumer refreshConsumer = new RefreshConsumer(10);
        RefreshObserver refreshObserver = new RefreshObserver(refreshConsumer, 0);
        // Subscribe the observer, wrapping unexpected failures in a NullPointerException
        try {
            // Calling subscribeActual directly follows the RxJava subscribe contract. A
            // NullPointerException passes through, throwIfFatal rethrows fatal errors, and any
            // other throwable is wrapped with the original kept as its cause.
            observableAdContainer.subscribeActual(refreshObserver);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            NullPointerException e2 = new NullPointerException("subscribeActual failed");
            e2.initCause(th);
            throw e2;
        }

        MobclickAgent.PageMode pageMode = MobclickAgent.PageMode.AUTO;
        // Pre-initialisation only registers the context and channel with the analytics SDK;
        // Analytics.context is then stored for the background task.
        UMConfigure.preInit(this, "", "Fake GPS Location");
        Analytics.context = this;
        ExecutorHolder executorHolder = ExecutorHolder.instance;
        AnalyticsTask analyticsTask = new AnalyticsTask(this, pageMode);
        // Create the shared executor on first use
        if (executorHolder.executor == null) {
            synchronized (executorHolder.lock) {
                if (executorHolder.executor == null) {
                    executorHolder.executor = new ThreadPoolExecutor(executorHolder.corePoolSize, executorHolder.maxPoolSize, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), new RejectionHandler());
                }
            }
        }
        executorHolder.executor.execute(analyticsTask);
        // Installs a process-wide RxJava error handler, which receives errors that cannot be
        // delivered to any subscriber.
        RxJavaPlugins.setErrorHandler(new AdConfigProvider(12));
        LifecycleCallbacks diagnosticTracker = new LifecycleCallbacks();
        diagnosticTracker.mode = 0;
        // Registered last, so it is the final lifecycle callback this method adds.
        registerActivityLifecycleCallbacks(diagnosticTracker);
    }

    /**
     * Besides calling the platform onCreate, it registers activity callbacks, starts a remote
     * config fetch, replaces the AdDisplayState hooks, increments a launch counter, and sets a
     * WebView data directory suffix in secondary processes.
     */
    public final void initSdks() {
        super.onCreate();
        if (instance == null) {
            // Only the first call stores this object, so a later call leaves the earlier instance
            // in place.
            instance = this;
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(this));

        RemoteConfigLoader.fetchRemoteConfig();

        AdDisplayState adDisplayState = AdDisplayState.instance;
        AppActivityCallbacks activityCallbacks = adDisplayState.stateListener;
        // The old listener is removed before a new one is created and added, so calling this
        // method again leaves a single AdDisplayState listener instead of piling them up. On the
        // first call the old value may be null, and removing it has no effect unless a null entry
        // is present.
        stateListeners.remove(activityCallbacks);
        this.addStateListener(adDisplayState.stateListener = new AppActivityCallbacks(adDisplayState, 2));

        AppTaskCallbacks runnableActivated = adDisplayState.lifecycleTask;
        pendingTasks.remove(runnableActivated);
        // Same replace pattern for the pending task list that onEnterForeground and
        // onEnterBackground walk.
        pendingTasks.add(adDisplayState.lifecycleTask = new AppTaskCallbacks(adDisplayState, 2));
        // The registry is created once and shared through WindowUtils, but it is registered again
        // on every call.
        if (WindowUtils.activityTracker == null) {
            WindowUtils.activityTracker = new DrawListenerRegistry();
        }
        registerActivityLifecycleCallbacks(WindowUtils.activityTracker);

        // Increment the stored launch counter
        Context context = SessionTimestampStore.getInstance(this).appContext;
        String prefKey = SessionTimestampStore.KEY_SESSION_START;
        // Reads the stored count with 0 as the default and writes it back plus one, so the first
        // launch stores 1 and the third stores 3.
        PrefsHelper.putInt(context, PrefsHelper.getInt(context, 0, prefKey) + 1, prefKey);

        // Decode an obfuscated string
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < data.length; i++, j++) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        new String(data, StandardCharsets.UTF_8);

        // From API 28, each process that uses WebView needs its own data directory. A secondary
        // process, whose name differs from the package name, gets a suffix equal to its process
        // name. This must run before any WebView is created in that process, because the call
        // fails once WebView has been initialised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!TextUtils.equals(getPackageName(), processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Starts from the package name and replaces it with the name of the running process whose pid
     * matches this one. If the service is missing, the list is null or empty, no entry matches, or
     * the query throws, the package name stays and the method returns true.
     */
    public final boolean isMainProcess() {
        // Decode an obfuscated string
        byte[] data = {};
        byte[] key = {};
        for (int i = 0, j = 0; i < data.length; i++, j++) {
            if (j >= 8) {
                j = 0;
            }
            data[i] ^= key[j];
        }
        ActivityManager am = ((ActivityManager) getSystemService(new String(data, StandardCharsets.UTF_8)));
        String currentProcessName = getPackageName();
        if (am != null) {
            try {
                List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
                if (processInfoList != null && !processInfoList.isEmpty()) {
                    int pid = android.os.Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
                        if (processInfo.pid == pid) {
                            currentProcessName = processInfo.processName;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return currentProcessName.equals(getPackageName());
    }
}
