/*
 * Packs a call into a Runnable so it can be posted and run later: kind picks a branch, which casts
 * target, argument and extra to its own types and forwards them to one method. The two
 * constructors take their parameters in different orders, so callers must match the slots each
 * branch casts. Kinds 1 and 2 form a pair: kind 1 reads and parses cached items, then posts a kind
 * 2 instance that delivers them and continues through RemoteConfigLoader. A value of the wrong
 * type surfaces as a ClassCastException only when run executes.
 */
package app.dispatch;

import app.banner.AdLifecycleManager;
import app.banner.CallbackHolder;
import app.banner.ResultCallback;

import app.core2.RemoteConfigLoader;

import channel.Channel;

import codec.AdLog;

import crypto.BitmapDecoder;

import events.UpdateEvent;

import executors.AppExecutors;

import handlers.RequestHandlers;
import handlers.RequestHost;
import handlers.UpdateHandlers;
import handlers.UpdateHost;

import lookup.LookupResult;

import messaging.ChannelMessages;

import prefs.PrefsHelper;

import reply.ReplyCallback;

import support.IntentHandler;

import sync.SyncClient;
import sync.SyncPayload;

import app.core2.TaskCallback;
import tasks.TaskListener;
import tasks.TaskRequest;
import tasks.TaskRunner;

import web.WebViewController;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.browser.customtabs.CustomTabsSession;

import com.applovin.impl.b1_2;
import com.applovin.impl.b8_2;
import com.applovin.impl.g5_2;
import com.applovin.impl.j4;
import com.applovin.impl.l2_2;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.g_2;
import com.applovin.impl.r0_2;
import com.applovin.impl.sdk.network.e;
import com.applovin.impl.t4_2;
import com.applovin.impl.u2;
import com.applovin.impl.u4_2;
import com.applovin.impl.v0_2;
import com.applovin.impl.v3;
import com.applovin.impl.y1_2;
import com.applovin.impl.z1_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdReviewListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.properties.SdkProperties;
import com.unity3d.services.core.webview.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

// Runs one of several deferred calls, selected by kind.
public final class DispatchRunnable implements Runnable {
    /**
     * Branch selector for run: values 0 to 28 each have their own case, and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on kind, as do argument and extra; each branch casts it
     * to what that branch expects.
     */
    public final Object target;
    public final Object argument;
    public final Object extra;

    /**
     * Declares argument as a String, so this constructor suits only kinds whose argument is text;
     * its parameter order differs from the constructor at the end of the class.
     */
    public DispatchRunnable(int kind, String argument, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        Object target = this.target;
        Object argument = this.argument;
        Object extra = this.extra;
        switch (kind) {
            // Passes the load error and its message to LoadOperationState's handler for the given
            // state.
            case 0: {
                UnityAds.UnityAdsLoadError error = (UnityAds.UnityAdsLoadError) extra;
                String message = (String) argument;
                LoadOperationState.b((LoadOperationState) target, error, message);
                return;
            }
            case 1: {
                AdLifecycleManager manager = (AdLifecycleManager) target;
                // getClass throws a NullPointerException right away if the manager is null, before
                // any other work starts.
                manager.getClass();
                AdLog.decode(new byte[]{}, new byte[]{});
                ResultCallback callback = (ResultCallback) argument;
                MyApplication application = (MyApplication) extra;
                // Without an application there is nothing to read from, so loadState becomes 2 and
                // the callback hears onEmpty; nothing further is posted.
                if (application == null) {
                    manager.loadState.set(2);
                    callback.onEmpty();
                } else {
                    String decoded;
                    // The cached string under cacheKey is decoded with BitmapDecoder's default
                    // key. Any failure is printed and treated as an empty string, so parsing still
                    // runs and the follow-up is still posted.
                    try {
                        String raw = PrefsHelper.getString(application, manager.cacheKey);
                        AdLog.decode(new byte[]{}, new byte[]{});
                        decoded = BitmapDecoder.decode(raw, BitmapDecoder.defaultKey);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        decoded = "";
                    }
                    // Parsing runs on the current thread, and only delivery moves to the
                    // AppExecutors instance, as a kind 2 runnable that carries the holder on to
                    // the next step.
                    ArrayList list = manager.parseItems(decoded, application);
                    CallbackHolder holder = new CallbackHolder(manager, application, callback, 0);
                    // Uses the second constructor, whose order is target, extra, argument, so the
                    // callback, list and holder land in the slots that case 2 casts.
                    AppExecutors.getInstance().post(new DispatchRunnable(callback, list, holder, 2));
                }
                return;
            }
            case 2: {
                ResultCallback callback = (ResultCallback) target;
                ArrayList list = (ArrayList) extra;
                // An empty list skips onResults, but the holder still goes to RemoteConfigLoader,
                // so the next step runs whether or not any items were found.
                if (!list.isEmpty()) {
                    callback.onResults(list);
                }
                RemoteConfigLoader.runOrQueue((CallbackHolder) argument);
                return;
            }
            case 3: {
                // Passes an initialization error and its message to SdkProperties' handler for the
                // given listener.
                UnityAds.UnityAdsInitializationError error = (UnityAds.UnityAdsInitializationError) extra;
                String message = (String) argument;
                SdkProperties.a((IUnityAdsInitializationListener) target, error, message);
                return;
            }
            case 4: {
                String message = (String) argument;
                ValueCallback callback = (ValueCallback) extra;
                // Hands the message and the ValueCallback to WebView's static helper for this
                // view.
                WebView.a((WebView) target, message, callback);
                return;
            }
            case 5: {
                String message = (String) argument;
                ReplyCallback callback = (ReplyCallback) extra;
                // Sends the message over the channel and passes the reply callback along with it.
                ChannelMessages.send((Channel) target, message, callback);
                return;
            }
            case 6: {
                // In this case extra carries the request and argument the listener, the reverse of
                // the order in which they are passed on.
                TaskRequest first = (TaskRequest) extra;
                TaskListener second = (TaskListener) argument;
                TaskRunner.execute((TaskRunner) target, first, second);
                return;
            }
            case 7: {
                TaskRequest first = (TaskRequest) extra;
                TaskCallback second = (TaskCallback) argument;
                RequestHandlers.handle((RequestHost) target, first, second);
                return;
            }
            case 8: {
                // extra carries the event and argument the payload; both go to UpdateHandlers
                // together with the host.
                UpdateEvent event = (UpdateEvent) extra;
                SyncPayload second = (SyncPayload) argument;
                UpdateHandlers.apply((UpdateHost) target, event, second);
                return;
            }
            case 9: {
                String first = (String) argument;
                String second = (String) extra;
                SyncClient.onValues((SyncClient) target, first, second);
                return;
            }
            case 10: {
                Intent intent = (Intent) extra;
                TaskCompletionSource source = (TaskCompletionSource) argument;
                IntentHandler receiver = (IntentHandler) target;
                receiver.getClass();
                // The finally block completes the task source with null even when handle throws,
                // so anything waiting on its task is released; the exception still propagates to
                // whatever runs this.
                try {
                    receiver.handle(intent);
                } finally {
                    source.setResult(null);
                }
                return;
            }
            // This case and the others down to 27, apart from 25, only cast their three slots and
            // forward them to a library helper; the slot assigned to each parameter is the only
            // logic here.
            case 11: {
                com.applovin.impl.sdk.ad.b_2 ad = (com.applovin.impl.sdk.ad.b_2) extra;
                CustomTabsSession session = (CustomTabsSession) argument;
                b1_2.a((b1_2) target, ad, session);
                return;
            }
            case 12: {
                List list = (List) extra;
                CustomTabsSession session = (CustomTabsSession) argument;
                b1_2.b((b1_2) target, list, session);
                return;
            }
            case 13: {
                e request = (e) extra;
                AppLovinPostbackListener listener = (AppLovinPostbackListener) argument;
                b8_2.e((b8_2) target, request, listener);
                return;
            }
            case 14: {
                u4_2 item = (u4_2) extra;
                t4_2.a_2 option = (t4_2.a_2) argument;
                g5_2.e((g5_2) target, item, option);
                return;
            }
            case 15: {
                Executor executor = (Executor) extra;
                j4.b_2 listener = (j4.b_2) argument;
                j4.d((j4) target, executor, listener);
                return;
            }
            case 16: {
                String message = (String) argument;
                MaxAd ad = (MaxAd) extra;
                MaxAdReviewListener listener = (MaxAdReviewListener) target;
                l2_2.B(listener, message, ad);
                return;
            }
            case 17: {
                r0_2 item = (r0_2) extra;
                Activity activity = (Activity) argument;
                v0_2.b((v0_2) target, item, activity);
                return;
            }
            case 18: {
                View view = (View) extra;
                List list = (List) argument;
                v3.b((v3) target, view, list);
                return;
            }
            case 19: {
                String message = (String) argument;
                Runnable runnable = (Runnable) extra;
                v3.c((v3) target, message, runnable);
                return;
            }
            case 20: {
                y1_2 item = (y1_2) extra;
                List list = (List) argument;
                z1_2.b((z1_2) target, item, list);
                return;
            }
            case 21: {
                String first = (String) argument;
                String second = (String) extra;
                com.applovin.impl.adview.a_2.m((com.applovin.impl.adview.a_2) target, first, second);
                return;
            }
            case 22: {
                Runnable runnable = (Runnable) argument;
                u2 item = (u2) extra;
                g_2.d((g_2) target, item, runnable);
                return;
            }
            case 23: {
                String message = (String) argument;
                Runnable runnable = (Runnable) extra;
                g_2.c((g_2) target, message, runnable);
                return;
            }
            case 24: {
                u2 item = (u2) extra;
                Activity activity = (Activity) argument;
                g_2.v((g_2) target, item, activity);
                return;
            }
            case 25: {
                ((BiConsumer) target).accept((String) argument, (LookupResult) extra);
                return;
            }
            case 26: {
                com.applovin.impl.mediation.ads.a_2.a_3 adInfo = (com.applovin.impl.mediation.ads.a_2.a_3) extra;
                com.applovin.impl.mediation.d.b_2 loader = (com.applovin.impl.mediation.d.b_2) argument;
                MaxAdViewImpl.b((MaxAdViewImpl) target, adInfo, loader);
                return;
            }
            case 27: {
                String message = (String) argument;
                MaxError error = (MaxError) extra;
                MaxFullscreenAdImpl.b_2.a((MaxFullscreenAdImpl.b_2) target, message, error);
                return;
            }
            case 28: {
                // extra must be an android.webkit.WebView and argument a String here, the reverse
                // of the default branch's slots.
                android.webkit.WebView webView = (android.webkit.WebView) extra;
                String value = (String) argument;
                WebViewController.runWithValue((WebViewController) target, webView, value);
                return;
            }
            // Handles kind 29 and any other unmatched value, including negative ones; here extra
            // must be a Handler and argument a WebView.
            default: {
                Handler handler = (Handler) extra;
                android.webkit.WebView webView = (android.webkit.WebView) argument;
                WebViewController.runWithHandler((WebViewController) target, handler, webView);
                return;
            }
        }
    }

    /**
     * The second constructor, with order target, extra, argument, kind and an untyped argument;
     * kind 1 uses it to schedule kind 2.
     */
    public DispatchRunnable(Object target, Object extra, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.argument = argument;
    }
}
