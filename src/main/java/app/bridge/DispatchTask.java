/*
 * Holds a target, a boolean and one argument with an integer kind, so one Runnable can carry
 * several deferred actions; `run` switches on kind and casts the fields as that case needs. The
 * cases close a dialog and then notify a callback, toggle the app's notification delegate and then
 * complete a `TaskCompletionSource`, or forward to static ad-SDK methods. The three constructors
 * only assign fields and differ just in parameter order.
 */
package app.bridge;


import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Binder;

import com.applovin.impl.d0_2;
import com.applovin.impl.l2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.sdk.controller.v_2;

import app.ads5.UnityInterstitialRequest;

import location.ui.helpers.ResultCallback;



public final class DispatchTask implements Runnable {
    public final boolean flag;
    public final Object target;
    public final int kind;
    public final Object argument;

    public DispatchTask(Object t, boolean flag, Object arg, int kind) {
        this.kind = kind;
        this.target = t;
        this.flag = flag;
        this.argument = arg;
    }

    /**
     * Typed form for kind 1 and the default case, where `target` is a `UnityInterstitialRequest`
     * and `argument` is the `ResultCallback` told of the visibility change.
     */
    public DispatchTask(UnityInterstitialRequest host, ResultCallback callback, boolean flag, int kind) {
        this.kind = kind;
        this.target = host;
        this.argument = callback;
        this.flag = flag;
    }

    public DispatchTask(boolean flag, Object t, Object arg, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = t;
        this.argument = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                v_2.r_2.b((v_2.r_2) this.target, this.flag, (String) this.argument);
                break;
            case 1:
                UnityInterstitialRequest request = (UnityInterstitialRequest) this.target;
                // A showing dialog is dismissed when its context is usable, otherwise made
                // cancelable; exceptions are printed and swallowed so the callback below still
                // runs.
                try {
                    Dialog dialog = request.dialog;
                    Context context = dialog.getContext();
                    if (dialog.isShowing()) {
                        if (context != null && !context.isRestricted()) {
                            dialog.dismiss();
                        } else {
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((ResultCallback) this.argument).onAdVisibilityChanged(this.flag);
                break;
            case 2:
                Context ctx = (Context) this.target;
                TaskCompletionSource tcs = (TaskCompletionSource) this.argument;

                // The finally block completes the task with null on every exit, including the
                // early return and any exception, so anything waiting on it is released.
                try {
                    // Proceeds only when the calling uid is the app's own; any other caller
                    // returns without changes, and the `getPackageName` result is discarded.
                    if (Binder.getCallingUid() != ctx.getApplicationInfo().uid) {
                        ctx.getPackageName();
                        return;
                    }

                    Context appCtx = ctx.getApplicationContext();
                    // Falls back to `ctx` itself when the application context is null.
                    android.content.Context cappctx = (appCtx != null) ? appCtx : ctx;
                    // Records in the `com.google.firebase.messaging` preferences that proxy
                    // notification setup ran; `apply` writes asynchronously.
                    android.content.SharedPreferences.Editor prefsEdit = cappctx.getSharedPreferences("com.google.firebase.messaging", 0).edit();
                    prefsEdit.putBoolean("proxy_notification_initialized", true);
                    prefsEdit.apply();

                    Object raw;
                    raw = ctx.getSystemService(NotificationManager.class);
                    NotificationManager nm = (NotificationManager) raw;

                    // A true flag makes Google Play services the notification delegate; a false
                    // flag clears the delegate only when it currently is Play services, so a
                    // delegate set by anything else is left in place.
                    if (this.flag) {
                        nm.setNotificationDelegate("com.google.android.gms");
                    } else if ("com.google.android.gms".equals(nm.getNotificationDelegate())) {
                        nm.setNotificationDelegate(null);
                    }
                } finally {
                    tcs.trySetResult(null);
                }
                break;
            case 3:
                // Cases 3 to 5 pass the flag, target and argument through to static SDK methods,
                // each with its own argument order.
                com.applovin.impl.d0_2.a((d0_2) this.target, this.flag,
                        (Runnable) this.argument);
                break;
            case 4:
                l2_2.A(this.flag, (MaxAdRevenueListener) this.target,
                        (MaxAd) this.argument);
                break;
            case 5:
                l2_2.H(this.flag, (MaxAdRequestListener) this.target,
                        (String) this.argument);
                break;
            // Any kind outside 0 to 5 repeats case 1: it closes the request's dialog, then reports
            // the flag to the callback.
            default:
                UnityInterstitialRequest request1 = (UnityInterstitialRequest) this.target;
                try {
                    Dialog dialog = request1.dialog;
                    Context context = dialog.getContext();
                    if (dialog.isShowing()) {
                        if (context != null && !context.isRestricted()) {
                            dialog.dismiss();
                        } else {
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ((ResultCallback) this.argument).onAdVisibilityChanged(this.flag);
                break;
        }
    }
}
