/*
 * Packs up to three objects and a boolean together with an integer kind, so that one Runnable type
 * can carry many different deferred callbacks. `run` switches on kind and casts `target`, `extra`
 * and `payload` to the types that case expects. The constructors only assign fields, so a caller
 * must pair each kind with objects of matching types, or `run` throws `ClassCastException`.
 */
package app.bridge;

import app.ads9.AdEventListener;
import app.ads6.AdOptions;

import results.AdLoadResult;

import android.app.Dialog;
import android.content.Context;

import client.AdsClient;

import com.applovin.impl.l1_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.ironsource.sdk.controller.v_2;

import java.util.Map;

import ads.appopen.AppOpenManager;

import app.ads5.AdEventForwarder;

public final class CallbackTask implements Runnable {
    /**
     * The meaning of `payload`, `target` and `extra` depends entirely on kind; each case in `run`
     * decides how they are cast.
     */
    public final Object payload;
    public final Object target;
    public final boolean flag;
    public final Object extra;
    public final int kind;

    /**
     * Fixes kind to 1, so `run` passes the client, the result, the success flag and the message to
     * `AdsClient.handleResult`.
     */
    public CallbackTask(AdsClient adsClient, AdLoadResult result, boolean success, String message) {
        kind = 1;
        target = adsClient;
        payload = result;
        flag = success;
        extra = message;
    }

    /**
     * Generic form: `arg1` goes to `extra` and `arg2` to `payload`, the same mapping as the
     * boolean-first constructor, which differs only in parameter order.
     */
    public CallbackTask(Object t, Object arg1, Object arg2, boolean b, int kind) {
        this.kind = kind;
        target = t;
        extra = arg1;
        payload = arg2;
        flag = b;
    }

    public CallbackTask(boolean b, Object t, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        flag = b;
        target = t;
        extra = arg1;
        payload = arg2;
    }

    /**
     * Fixes kind to 0; `demandSourceName` lands in `extra` and `type` in `payload`, the order that
     * `run` passes on to `v_2.r_2.c`.
     */
    public CallbackTask(v_2.r_2 ssa, boolean flag, String demandSourceName, String type) {
        kind = 0;
        target = ssa;
        this.flag = flag;
        extra = demandSourceName;
        payload = type;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 come from the dedicated constructors; the others come from the generic
        // ones, and any value not listed, such as 9, falls into default.
        switch (kind) {
            case 0:
                v_2.r_2.c((v_2.r_2) this.target, this.flag, (String) this.extra,
                        (String) this.payload);
                break;
            case 1:
                AdsClient.handleResult((AdsClient) this.target, (AdLoadResult) this.payload, this.flag, (String) this.extra);
                break;
            case 2:
                // Cases 2 to 7 each pass the flag first, then `target`, `extra` and `payload`, to
                // a different static `l2_2` method; the casts decide which listener type the task
                // must hold.
                l2_2.i(this.flag, (MaxAdListener) this.target, (String) this.extra,
                        (MaxError) this.payload);
                break;
            case 3:
                l2_2.J(this.flag, (MaxNativeAdListener) this.target,
                        (MaxNativeAdView) this.extra, (MaxAd) this.payload);
                break;
            case 4:
                l2_2.y(this.flag, (MaxAdListener) this.target,
                        (MaxAd) this.extra, (MaxReward) this.payload);
                break;
            case 5:
                l2_2.m(this.flag, (MaxNativeAdListener) this.target, (String) this.extra,
                        (MaxError) this.payload);
                break;
            case 6:
                l2_2.v(this.flag, (MaxAdExpirationListener) this.target,
                        (MaxAd) this.extra, (MaxAd) this.payload);
                break;
            case 7:
                l2_2.l(this.flag, (MaxAdListener) this.target, (MaxAd) this.extra,
                        (MaxError) this.payload);
                break;
            case 8:
                // Unlike the `l2_2` cases, the flag goes last here.
                EventServiceImpl.a((EventServiceImpl) this.target, (l1_2) this.extra,
                        (Map) this.payload, this.flag);
                break;
            default:
                // Default expects `extra` to be `AdOptions`, `target` to be an `AdEventForwarder`
                // whose `ad` is an `AppOpenManager`, and `payload` to be an optional
                // `AdEventListener`.
                AdOptions ad = (AdOptions) this.extra;
                AppOpenManager openAd = (AppOpenManager) ((AdEventForwarder) this.target).ad;

                // A showing dialog is dismissed only when its context is non-null and
                // unrestricted; otherwise it is made cancelable so the user can close it. Any
                // exception, including a null dialog, is printed and swallowed so the steps below
                // still run.
                try {
                    Dialog dialog = ad.dialog;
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

                // Cleared whether or not the dialog step succeeded, so the open-ad manager stops
                // treating a show as pending.
                openAd.pendingShow = false;
                AdEventListener listener = (AdEventListener) this.payload;
                // A null `payload` simply means no visibility change is reported.
                if (listener != null) {
                    listener.onAdVisibilityChanged(this.flag);
                }
                break;
        }
    }
}
