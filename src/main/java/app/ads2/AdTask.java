/*
 * Packs a numeric task id and up to four untyped arguments into one Runnable, so work can be
 * queued and later sent to the matching routine. run reads the id, casts each slot to the types
 * that branch expects and passes them on. Most branches only call a static method of an external
 * class. A few carry their own logic: attaching banners to containers, deriving a stored random
 * threshold from a remote config value, and keeping a rolling 30-minute revenue history in
 * preferences. The creator must put arguments in the slot order each branch reads, or the casts
 * fail at run time.
 */
package app.ads2;

import ads.unity.banner.UnityBannerAd;
import ads.unity.banner.UnityBannerManager;

import ads.banner.AdViewWrapper;
import ads.banner.BannerAdManager;

import ads.targeting.AdTargetingHelper;

import app.ads6.AdUnitInfo;

import app.ads9.AdLoadCallback2;
import app.ads3.AdRequestBase;

import app.ads7.AdsInitializer;
import app.ads7.StartupCallback;

import app.ads8.AdHolder;

import app.lifecycle.util.LifecycleObserverAdapter;

import P5.q0;

import R5.p;

import T5.d;
import T5.h_2;
import T5.m_2;

import V5.C_2;

import config.AdConfig;

import l8.MockHistoryDao;

import codec.AdLog;

import prefs.PrefsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;
import com.applovin.impl.b1_2;
import com.applovin.impl.f_2;
import com.applovin.impl.h2;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.g_2;
import com.applovin.impl.sdk.c;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.impl.w2_2;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.google.ads.mediation.mintegral.MintegralMediationAdapter;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.qr;
import com.ironsource.rr;
import com.ironsource.xr;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdTask implements Runnable {
    /**
     * Chooses the branch in run: ids 0 through 23 have their own cases, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int taskId;
    /**
     * The four slots hold the arguments of one task; their types depend on taskId and are only
     * checked when run casts them.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * Stores the arguments in the given order; the caller must pick an id whose branch expects
     * exactly these types in these slots.
     */
    public AdTask(Object proxy, Object entry, Object key, Object val, int n) {
        this.taskId = n;
        this.primary = proxy;
        this.secondary = entry;
        this.tertiary = key;
        this.quaternary = val;
    }

    /**
     * Always builds task 20; the AdView argument is not kept, the container goes to the tertiary
     * slot and the wrapper to the quaternary, which is where case 20 reads them.
     */
    public AdTask(BannerAdManager proxy, String key, AdView entry, ViewGroup val, AdViewWrapper adViewWrapper) {
        this.taskId = 20;
        this.primary = proxy;
        this.secondary = key;
        this.tertiary = val;
        this.quaternary = adViewWrapper;
    }

    @Override
    public final void run() {
        Object s = this.secondary;
        Object p = this.primary;
        Object q = this.quaternary;
        Object r = this.tertiary;
        switch (this.taskId) {
            case 0:
                AdapterNativeAdViewBinder binder = (AdapterNativeAdViewBinder) r;
                AdInfo adInfo = (AdInfo) q;
                LevelPlayNativeAd.b((LevelPlayNativeAd) p, (AdapterNativeAdData) s, binder, adInfo);
                break;
            case 1:
                UnityBannerManager unityBannerManager = (UnityBannerManager) p;
                String adUnitId = (String) s;
                // The lookup is repeated below; the getClass call there only throws if the stored
                // object is null or not a LifecycleObserverAdapter, and the timestamp result is
                // discarded.
                AdLoadCallback2 callback = unityBannerManager.getViewByKey(adUnitId);
                UnityBannerAd unityAd = (UnityBannerAd) r;
                if (callback != null) {
                    unityAd.getClass();
                    System.currentTimeMillis();
                    ((LifecycleObserverAdapter) unityBannerManager.getViewByKey(adUnitId)).getClass();
                }
                ViewGroup container = (ViewGroup) q;
                // isShown is also false when an ancestor is hidden; only the container's own flag
                // is set, so a hidden parent still keeps the banner hidden.
                if (!container.isShown()) { container.setVisibility(View.VISIBLE); }
                // Attaching happens whether or not a callback was found for the ad unit id.
                unityBannerManager.attachBanner(container, unityAd);
                break;
            case 2:
                q0.a((Context) p, (String) s, (q0) r, (kotlin.Lazy) q);
                break;
            case 3:
                File file = (File) p;
                d target = (d) s;
                p listener6 = (p) r;
                h_2 callback3 = (h_2) q;
                d.a(file, target, listener6, callback3);
                break;
            case 4:
                File file2 = (File) p;
                File file3 = (File) s;
                C_2 callback5 = (C_2) r;
                File file4 = (File) q;
                m_2.b(file2, file3, callback5, file4);
                break;
            case 5:
                File file5 = (File) q;
                m_2.a((R5.d) p, (p) s, (C_2) r, file5);
                break;
            case 6:
                // Cases 6 through 15 each pass the slots, in their own fixed order, to an AppLovin
                // routine.
                b1_2.c((b1_2) p, (com.applovin.impl.adview.a_2) s, (Activity) r, (String) q);
                break;
            case 7:
                String q2 = (String) q;
                f_2.a((f_2) p, (f_2.b_2) s, (String) r, q2);
                break;
            case 8:
                Context context = (Context) r;
                AppLovinFullscreenAdViewObserver appLovinFullscreenAdViewObserver = (AppLovinFullscreenAdViewObserver) q;

                h2.c((h2) p, context, appLovinFullscreenAdViewObserver, (ViewGroup) s);
                break;
            case 9:
                l2_2.r((AppLovinAdViewEventListener) p, (AppLovinAd) s, (AppLovinAdView) r, (AppLovinAdViewDisplayErrorCode) q);
                break;
            case 10:
                z1_2.a((z1_2) p, (String) s, (y1_2) r, (JSONObject) q);
                break;
            case 11:
                MediationServiceImpl.b((MediationServiceImpl) p, (w2_2) s, (Long) r, (MaxAdListener) q);
                break;
            case 12:
                g_2.o((g_2) p, (MaxAdapterResponseParameters) s, (MaxAdFormat) r, (Activity) q);
                break;
            case 13:
                g_2.b((g_2) p, (MaxAdapter.OnCompletionListener) s, (MaxAdapterInitializationParameters) r, (Activity) q);
                break;
            case 14:
                MaxFullscreenAdImpl.j((MaxFullscreenAdImpl) p, (Activity) s, (Context) r, (com.applovin.impl.mediation.d.b_2) q);
                break;
            case 15:
                MaxFullscreenAdImpl.c((MaxFullscreenAdImpl) p, (String) s, (String) r, (Activity) q);
                break;
            case 16:
                ((MintegralMediationAdapter) p).getClass();
                // The adapter's shared initializer gets the settings map and context; the
                // completion callback is wrapped before it is handed on.
                MintegralMediationAdapter.a.init((Map<String, String>) s, (Context) r, new V0.d((InitializationCompleteCallback) q, 11));
                break;
            case 17:
                c.b((c) p, (File) s, (c.c_2) r, (c.a_2) q);
                break;
            case 18:
                StartupCallback StartupCallback = (StartupCallback) p;
                // Case 18 reads a placement key from the initializer's component and uses it both
                // as the config flag and as the remote config key.
                AdsInitializer request = StartupCallback.owner;
                String enabledKey = request.getComponent().getPlacement();
                boolean isEnabled = AdConfig.isEnabled(enabledKey);
                MyApplication application = (MyApplication) s;
                if (isEnabled) {
                    // The remote double is narrowed to float, used as the component volume and
                    // cached under the tertiary-slot key; e.g. 0.3 is stored as 0.3f.
                    double doubleValue = FirebaseRemoteConfig.getInstance().getDouble(enabledKey);
                    float f3 = (float) doubleValue;
                    request.getComponent().setVolume(f3);
                    SharedPreferences.Editor edit = PrefsHelper.edit(application);
                    String firstRunKey = (String) r;
                    edit.putFloat(firstRunKey, f3);
                    edit.commit();
                    String firstRunKey2 = (String) q;
                    // A missing value reads as -1, and any value outside 0 to 1 is treated the
                    // same way, so a fresh threshold is drawn.
                    float threshold = PrefsHelper.getFloat(application, firstRunKey2, -1.0f);
                    if (threshold < 0.0f || threshold > 1.0f) {
                        // nextInt(100) gives 0 to 99, so the threshold is 0.00 to 0.99; e.g. 42
                        // gives 0.42, and committing it lets later runs reuse the same value.
                        threshold = new Random().nextInt(100) * 1.0f / 100.0f;
                        SharedPreferences.Editor edit2 = PrefsHelper.edit(application);
                        edit2.putFloat(firstRunKey2, threshold);
                        edit2.commit();
                    }
                    // With 0.3 and 0.42 the flag is false; a remote value of 1.0 always sets it,
                    // since the threshold never exceeds 0.99, and 0.0 sets it only when the
                    // threshold is 0.00.
                    request.firstRun.set(f3 >= threshold);
                }

                // Runs whether or not the flag is enabled; an exception is printed and not
                // rethrown, so the task still ends normally.
                try {
                    AdTargetingHelper.saveConfigStrings(application);
                    AdTargetingHelper.saveAllConfigValues(application);
                } catch (Exception e) {
                    // unmask an XOR-encoded message
                    byte[] encoded = {};
                    byte[] mask = {};
                    int pos = 0;
                    int maskPos = 0;
                    while (pos < encoded.length) {
                        if (maskPos >= 8) { maskPos = 0; }
                        encoded[pos] ^= mask[maskPos];
                        pos++;
                        maskPos++;
                    }
                    Charset charset = StandardCharsets.UTF_8;
                    new String(encoded, charset);
                    e.printStackTrace();
                }
                break;
            case 19:
                ImageViewUtils.d((com.applovin.impl.sdk.j_2) p, (String) s, (ImageView) r, (Uri) q);
                break;
            case 20:
                BannerAdManager bannerManager = (BannerAdManager) p;
                String adUnitId2 = (String) s;
                // Same pattern as case 1: the config lookup only matters if it throws, and the
                // view is attached in any case.
                if (bannerManager.getConfig(adUnitId2) != null) {
                    System.currentTimeMillis();
                    ((LifecycleObserverAdapter) bannerManager.getConfig(adUnitId2)).getClass();
                }
                ViewGroup adUnitView = (ViewGroup) r;

                if (!adUnitView.isShown()) { adUnitView.setVisibility(View.VISIBLE); }
                bannerManager.attachAdView(adUnitView, (AdViewWrapper) q);
                break;
            case 21:
                BannerAdManager adMgr = (BannerAdManager) p;
                adMgr.createConfig().getClass();
                // Builds the request with a 60000 ms (60 second) HTTP timeout.
                AdManagerAdRequest adRequest = ((AdManagerAdRequest.Builder) s)
                        .setHttpTimeoutMillis(60000)
                        .build();
                // unmask an XOR-encoded message
                byte[] tagBytes = {};
                byte[] tagKey = {};
                int idx = 0;
                int keyIdx = 0;
                while (idx < tagBytes.length) {
                    if (keyIdx >= 8) { keyIdx = 0; }
                    tagBytes[idx] ^= tagKey[keyIdx];
                    idx++;
                    keyIdx++;
                }
                Charset utf8 = StandardCharsets.UTF_8;
                new String(tagBytes, utf8);
                ((AdHolder) r).getClass();
                ((AdView) q).loadAd(adRequest);
                break;
            case 22:
                MockHistoryDao historyDao = (MockHistoryDao) p;
                historyDao.getClass();
                AdValue adValue = (AdValue) s;
                // Divides the micros value by 1000, e.g. 2500 micros gives 2.5.
                float revenue = (float) (adValue.getValueMicros() / 1000.0);
                int mode = AdTargetingHelper.DEFAULT_FLAG;
                String unitId = ((AdUnitInfo) historyDao.provider).adUnitId;
                AdLog.decode(new byte[] {}, new byte[] {});
                AdLog.decode(new byte[] {}, new byte[] {});
                AdLog.decode(new byte[] {}, new byte[] {});
                adValue.getCurrencyCode();
                String keySuffix = (String) r;
                // Nothing is stored when the key suffix is null or empty, or when the revenue is
                // negative.
                if (!TextUtils.isEmpty(keySuffix) && !(revenue < 0.0F)) {
                    AdLog.decode(new byte[] {}, new byte[] {});
                    AdLog.decode(new byte[] {}, new byte[] {});
                    String historyKey = AdLog.decode(new byte[] {}, new byte[] {}) + keySuffix;
                    Context appContext = (Context) q;
                    // The parsed map is keyed by timestamp in milliseconds, which the age check
                    // below compares against the current time.
                    HashMap history = AdTargetingHelper.parseTimedValues(PrefsHelper.getString(appContext, historyKey));
                    // drop entries older than 30 minutes
                    Iterator iterator = history.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (System.currentTimeMillis() - (Long) entry.getKey() > 1800000L) {
                            iterator.remove();
                        }
                    }
                    // The key is the current time, so a second value recorded in the same
                    // millisecond replaces the first.
                    history.put(System.currentTimeMillis(), revenue);
                    StringBuilder builder = new StringBuilder();
                    // Each entry is written as timestamp, separator, value and a trailing space,
                    // in the map's iteration order.
                    for (Map.Entry entry : (Set<Map.Entry>) history.entrySet()) {
                        builder.append(entry.getKey());
                        byte[] separator = {44};
                        byte first = separator[0];
                        separator[0] = (byte) ((new byte[] {})[0] ^ first);
                        Charset charset = StandardCharsets.UTF_8;
                        builder.append(new String(separator, charset));
                        builder.append(entry.getValue());
                        builder.append(" ");
                    }
                    // The rebuilt string replaces the whole stored history under the same key.
                    PrefsHelper.putString(appContext, historyKey, builder.toString());
                }
                break;
            case 23:
                rr receiver = (rr) r;
                Context context2 = (Context) q;
                xr.h((Context) p, (qr) s, receiver, context2);
                break;
            default:
                // Reached by task id 24 and by any id not listed above.
                NativeAdSmashListener listener = (NativeAdSmashListener) r;
                String instanceKey = (String) q;
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) p, (JSONObject) s, listener, instanceKey);
                break;
        }
    }
}
