/*
 * A Runnable that carries one target and two arguments and, when run, performs the action chosen
 * by kind, so one class can hold many deferred actions posted to executors. Each case casts
 * target, arg1 and arg2 to the types it needs, so a caller must pass matching objects or run
 * throws ClassCastException. Some cases only forward to static helpers of ad SDK classes. Others
 * round an image, report a Room query, start ad initialization, build and load banner requests
 * (case 11 posts a case-12 task), deliver joystick moves, or schedule a transport event, and any
 * kind outside 0 to 24 parses update-prompt JSON. The second constructor fixes kind 14 and sets
 * the callback that only that case uses.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.InputEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.room.QueryInterceptorDatabase;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.ironsource.c7_2;
import com.ironsource.d5;
import com.ironsource.dl;
import com.ironsource.en;
import com.ironsource.gl;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.q4_2;
import com.ironsource.q4_2$c;
import com.ironsource.rj;
import com.ironsource.uj;
import com.ironsource.ul;
import com.ironsource.vg;
import com.ironsource.w6_2;
import com.ironsource.w6_2$a;
import com.ironsource.x5_2;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.view.DirectionHandleView;

import org.json.JSONArray;
import org.json.JSONObject;

import executors.AppExecutors;
import strings.StringDecoder;
import c4.TaskAction;
import transport.runtime.EventContext;
import transport.runtime.EventPayload;
import r2.EventBackend;
import app.ads8.AdManager;
import app.core.TaskDispatcher;
import app.glide.Scheduler;
import transport.store.GuardedStore;
import app.update.UpdateInfo;
import app.update.PromptItem;
import app.update.UpdateConfig;
import app.update.UpdateTask;
import tracking.Tracker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch taken in run, and it fixes what target, arg1 and arg2 must hold.
     */
    public final int kind;

    public final Object target;
    public final Object arg1;
    public final Object arg2;
    /**
     * Set only by the four-argument constructor and read only by case 14, so kind-14 tasks must be
     * built with that constructor.
     */
    public j6.ScheduleCallback callback;

    public BackgroundTask(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ImageView imageView = (ImageView) target;
                int viewWidth = imageView.getWidth();
                int viewHeight = imageView.getHeight();
                // The smaller side becomes the radius, e.g. a 200 by 120 view gives 120. Sizes are
                // read when the task runs, and a view not yet laid out reports 0 for both.
                int radius = Math.min(viewWidth, viewHeight);
                imageView.setImageDrawable(Scheduler.createRoundedBitmap((BaseActivity) arg1, (Bitmap) arg2, viewWidth, viewHeight, radius));
                return;
            }
            case 1: {
                AppLovinAdLoadListener adLoadListener = (AppLovinAdLoadListener) arg1;
                AppLovinAd ad = (AppLovinAd) arg2;
                // Cases 1 to 5, 9 and 15 to 24 only unpack the arguments and pass them with the
                // target to an SDK helper. The helper's parameter order can differ from the field
                // order: here arg2 (the ad) goes before arg1 (the listener).
                AppLovinAdServiceImpl.g((AppLovinAdServiceImpl) target, ad, adLoadListener);
                return;
            }
            case 2: {
                AppLovinError error = (AppLovinError) arg1;
                AppLovinAdLoadListener adLoadListener = (AppLovinAdLoadListener) arg2;
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) target, error, adLoadListener);
                return;
            }
            case 3: {
                com.applovin.impl.sdk.ad.b_2 ad = (com.applovin.impl.sdk.ad.b_2) arg1;
                com.applovin.impl.sdk.c.b_2 adListener = (com.applovin.impl.sdk.c.b_2) arg2;
                com.applovin.impl.sdk.c.a((com.applovin.impl.sdk.c) target, ad, adListener);
                return;
            }
            case 4: {
                com.applovin.impl.sdk.m_2.b((com.applovin.impl.sdk.m_2) target, (Long) arg1, arg2);
                return;
            }
            case 5: {
                com.applovin.impl.sdk.q.d((com.applovin.impl.sdk.q) target, (List) arg1, (InputEvent) arg2);
                return;
            }
            case 6: {
                String sql = (String) arg1;
                // Bind arguments arrive as an array and are wrapped by Arrays.asList as a
                // fixed-size list view. Case 7 receives an ArrayList and passes it through
                // unchanged.
                Object[] bindArgs = (Object[]) arg2;
                reportQuery(target, sql, java.util.Arrays.asList(bindArgs));
                return;
            }
            case 7: {
                ArrayList bindArgs = (ArrayList) arg2;
                reportQuery(target, (String) arg1, bindArgs);
                return;
            }
            case 8: {
                app.ads7.AdsInitializer AdsInitializer = (app.ads7.AdsInitializer) target;
                // The new holder replaces pendingCallback before any status check, so it is stored
                // even when initialization is not restarted.
                listeners.ListenerHolder callback = AdsInitializer.pendingCallback = new listeners.ListenerHolder((app.callbacks.CompletionListener) arg2, 23);
                // Nothing starts when no status object exists. Otherwise initialization restarts
                // when it is not done or when the network check reports the device offline.
                if (AdsInitializer.getInitStatus() != null) {
                    // The getClass() result is discarded, so the call only throws if the status is
                    // null.
                    AdsInitializer.getInitStatus().getClass();
                    boolean initialized = AdsInitializer.getInitStatus().isDone();
                    MyApplication application = (MyApplication) arg1;
                    if (!initialized || !P6.NetworkUtils.isOnline(application)) {
                        AdsInitializer.initialize(application, null, callback);
                    }
                }
                return;
            }
            case 9: {
                com.applovin.impl.sdk.network.b_2.e((com.applovin.impl.sdk.network.b_2) target, (com.applovin.impl.sdk.network.d) arg1, (AppLovinPostbackListener) arg2);
                return;
            }
            case 10: {
                ads.banner.BannerAdManager BannerAdManager = (ads.banner.BannerAdManager) target;
                Context context = app.ads7.AdsInitializer.INSTANCE.getAppContext();
                app.ads8.AdHolder adHolder = (app.ads8.AdHolder) arg1;
                // The slot id and the per-holder request key both come from the AdHolder, unlike
                // case 11, which uses a default key.
                String slotId = ((slots.AdSlot) adHolder.slot).getId(1);
                String requestKey = ads.banner.BannerAdManager.buildRequestKey(adHolder);
                try {
                    // always throws, so the request is built in the handler below
                    throw null;
                } catch (Exception e) {
                    e.printStackTrace();
                    adHolder.getFactory().getClass();
                    // Loading is not done here. The built request goes to an AdTask of kind 21
                    // along with the AdView, and that task is posted to the executor.
                    AdManagerAdRequest.Builder adRequest = ads.targeting.AdTargetingHelper.buildAdRequest(context, slotId, requestKey, app.ads9.StringKeys.requestExtra);
                    AppExecutors.getInstance().post(new app.ads2.AdTask(BannerAdManager, adRequest, adHolder, (AdView) arg2, 21));
                    return;
                }
            }
            case 11: {
                ads.banner.BannerAdManager BannerAdManager = (ads.banner.BannerAdManager) target;
                Context context = app.ads7.AdsInitializer.INSTANCE.getAppContext();
                ads.banner.AdRequestHolder requestHolder = (ads.banner.AdRequestHolder) arg1;
                String slotId = requestHolder.adSize.getId(1);
                requestHolder.getFactory().getClass();
                // Builds the request with the default request key, then posts a new kind-12 task
                // carrying the builder as arg1 and the AdView as arg2.
                AdManagerAdRequest.Builder adRequest = ads.targeting.AdTargetingHelper.buildAdRequest(context, slotId, app.ads9.StringKeys.defaultRequestKey, app.ads9.StringKeys.requestExtra);
                AppExecutors.getInstance().post(new BackgroundTask(BannerAdManager, adRequest, (AdView) arg2, 12));
                return;
            }
            case 12: {
                ((ads.banner.BannerAdManager) target).createConfig().getClass();
                ((AdView) arg2).loadAd(((AdManagerAdRequest.Builder) arg1).setHttpTimeoutMillis(60000).build());
                return;
            }
            case 13: {
                int i = DirectionHandleView.state;
                joystick.MovingListener movingListener = (joystick.MovingListener) target;
                // The IntRefs are read when the task runs, so values changed after posting but
                // before running are the ones delivered to onMove.
                Intrinsics.checkNotNull(movingListener, "$this_run");
                Ref.IntRef loc = (Ref.IntRef) arg1;
                Intrinsics.checkNotNull(loc, "");
                Ref.IntRef loc2 = (Ref.IntRef) arg2;
                Intrinsics.checkNotNull(loc2, "");
                movingListener.onMove(loc.element, loc2.element);
                return;
            }
            case 14: {
                EventContext eventContext = (EventContext) arg1;
                String backendName = eventContext.backendName;
                EventPayload encodedPayload = (EventPayload) arg2;
                TaskDispatcher TaskDispatcher = (TaskDispatcher) target;
                Logger logger = app.core.TaskDispatcher.logger;

                try {
                    // A name with no registered backend is logged and reported to the callback as
                    // IllegalArgumentException, and nothing is persisted.
                    EventBackend transportBackend = TaskDispatcher.backendRegistry.get(backendName);
                    if (transportBackend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The cast requires the registered backend to be a DefaultBackend. A
                        // ClassCastException lands in the catch below and reaches the callback.
                        EventPayload decoratedPayload = ((o2.DefaultBackend) transportBackend).decorate(encodedPayload);
                        Tracker Tracker = TaskDispatcher.tracker;
                        // The decorated payload is stored through a kind-7 TaskAction run under
                        // runCritical. The callback gets null only after that returns without
                        // throwing.
                        TaskAction persistTask = new TaskAction(TaskDispatcher, eventContext, decoratedPayload, 7);
                        ((GuardedStore) Tracker).runCritical(persistTask);
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    // Any exception from lookup, decoration or persistence is logged and handed to
                    // the callback, so the callback is called exactly once per run.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }

                return;
            }
            case 15: {
                rj eventName = (rj) arg1;
                vg eventProperties = (vg) arg2;
                c7_2.b((c7_2) target, eventName, eventProperties);
                return;
            }
            case 16: {
                ImpressionData impressionData = (ImpressionData) arg2;
                d5.b((d5) target, (ImpressionDataListener) arg1, impressionData);
                return;
            }
            case 17: {
                LevelPlayAdInfo levelPlayAdInfo = (LevelPlayAdInfo) arg1;
                LevelPlayAdError levelPlayAdError = (LevelPlayAdError) arg2;
                dl.o((dl) target, levelPlayAdInfo, levelPlayAdError);
                return;
            }
            case 18: {
                AdapterNativeAdData adapterNativeAdData = (AdapterNativeAdData) arg1;
                AdapterNativeAdViewBinder adapterNativeAdViewBinder = (AdapterNativeAdViewBinder) arg2;
                en.P((en) target, adapterNativeAdData, adapterNativeAdViewBinder);
                return;
            }
            case 19: {
                Activity activity = (Activity) arg1;
                String instanceId = (String) arg2;
                gl.r((gl) target, activity, instanceId);
                return;
            }
            case 20: {
                String instanceId = (String) arg1;
                q4_2.d rewardedVideoListener = (q4_2.d) arg2;
                q4_2$c.b((q4_2) target, instanceId, rewardedVideoListener);
                return;
            }
            case 21: {
                final Context context = (Context) arg1;
                final InitListener initListener = (InitListener) arg2;
                uj.d((InitRequest) target, context, initListener);
                return;
            }
            case 22: {
                LevelPlayInitRequest levelPlayInitRequest = (LevelPlayInitRequest) arg1;
                LevelPlayInitListener levelPlayInitListener = (LevelPlayInitListener) arg2;
                ul.d((Context) target, levelPlayInitRequest, levelPlayInitListener);
                return;
            }
            case 23: {
                View v = (View) arg1;
                View unityView = (View) arg2;
                w6_2$a.b((w6_2) target, v, unityView);
                return;
            }
            case 24: {
                View d = (View) arg1;
                FrameLayout.LayoutParams l = (FrameLayout.LayoutParams) arg2;
                x5_2.J((x5_2) target, d, l);
                return;
            }
            default: {
                // Any kind outside 0 to 24 lands here: arg1 is update-settings JSON and arg2
                // receives the outcome through a posted UpdateTask.
                UpdateInfo ConfigSettingsImpl = (UpdateInfo) target;
                String appSettingsData = (String) arg1;
                AdManager eventListener = (AdManager) arg2;

                try {
                    // The whole rebuild holds the target's monitor, and a fresh UpdateConfig
                    // replaces the old one before any parsing.
                    synchronized (ConfigSettingsImpl) {
                        // Defaults are disabled, not forced, visible, maxCount -1 and no
                        // auto-show. The parsed values below overwrite them.
                        ConfigSettingsImpl.config = new UpdateConfig();
                        ConfigSettingsImpl.config.enabled = false;
                        ConfigSettingsImpl.config.forced = false;
                        ConfigSettingsImpl.config.visible = true;
                        ConfigSettingsImpl.config.maxCount = -1;
                        ConfigSettingsImpl.config.autoShow = false;
                        ArrayList<PromptItem> assets = new ArrayList<>();

                        // Malformed JSON throws here and goes to the failure path, leaving config
                        // at the defaults just set.
                        JSONObject settingsData = new JSONObject(appSettingsData);
                        // optBoolean yields false for a missing key, so enabled, forced and
                        // autoShow end false when absent.
                        ConfigSettingsImpl.config.enabled = settingsData.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        ConfigSettingsImpl.config.forced = settingsData.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        // Visibility is read only when its key exists, so a missing key keeps the
                        // default true instead of optBoolean's false.
                        if (settingsData.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            ConfigSettingsImpl.config.visible = settingsData.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        // A missing count stays -1. A missing version code becomes 0, and the
                        // missing string fields below become an empty string through optString.
                        ConfigSettingsImpl.config.maxCount = settingsData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        ConfigSettingsImpl.config.autoShow = settingsData.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        ConfigSettingsImpl.config.title = settingsData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ConfigSettingsImpl.config.versionCode = settingsData.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ConfigSettingsImpl.config.iconUrl = settingsData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ConfigSettingsImpl.config.message = settingsData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ConfigSettingsImpl.config.buttonText = settingsData.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        ConfigSettingsImpl.config.imageUrl = settingsData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ConfigSettingsImpl.config.packageName = settingsData.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        ConfigSettingsImpl.config.linkUrl = settingsData.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{}));

                        // A missing or non-array value gives null, and the prompt list then stays
                        // empty.
                        JSONArray promptsData = settingsData.optJSONArray(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        PromptItem promptItem;

                        if (promptsData != null) {
                            // Each element must be a JSON object, because getJSONObject throws
                            // otherwise and sends control to the failure path.
                            for (int i = 0; i < promptsData.length(); i++) {
                                promptItem = new PromptItem();
                                promptItem.title = "";
                                promptItem.description = "";
                                promptItem.iconUrl = "";
                                promptItem.packageName = "";
                                promptItem.linkUrl = "";

                                // Every preset field is overwritten below, because optString
                                // returns an empty string for a missing key.
                                JSONObject promptData = promptsData.getJSONObject(i);
                                promptItem.title = promptData.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                promptItem.description = promptData.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                promptItem.iconUrl = promptData.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                promptItem.packageName = promptData.optString(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                                promptItem.linkUrl = promptData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                assets.add(promptItem);
                            }
                        }

                        // The prompt list is attached only after every element parsed. A kind-0
                        // UpdateTask is then posted to report success through the AdManager.
                        ConfigSettingsImpl.config.prompts = assets;
                        AppExecutors.getInstance().post(new UpdateTask(ConfigSettingsImpl, eventListener, 0));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure a kind-1 UpdateTask is posted. The config may already hold fields
                    // parsed before the error, e.g. the title set but the prompts left unset.
                    AppExecutors.getInstance().post(new UpdateTask(ConfigSettingsImpl, eventListener, 1));
                }

                return;
            }
        }
    }

    /** Room's query callback (private in QueryInterceptorDatabase) hears of the query. */
    private static void reportQuery(Object database, String sql, List bindArgs) {
        try {
            // The database must be a QueryInterceptorDatabase, because the private queryCallback
            // field is read from it by reflection.
            java.lang.reflect.Field field = QueryInterceptorDatabase.class.getDeclaredField("queryCallback");
            field.setAccessible(true);
            ((androidx.room.RoomDatabase.QueryCallback) field.get(database)).onQuery(sql, bindArgs);
        } catch (ReflectiveOperationException e) {
            // A missing field or blocked access is rethrown unchecked, so the failure surfaces in
            // run instead of being swallowed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The only constructor that sets the callback. It always builds a kind-14 task.
     */
    public BackgroundTask(TaskDispatcher target, EventContext arg1, j6.ScheduleCallback callback, EventPayload arg2) {
        this.kind = 14;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.callback = callback;
    }
}
