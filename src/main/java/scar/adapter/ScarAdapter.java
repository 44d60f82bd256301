/*
 * Implements AdAdapter for two ad-loading setups, chosen by mode. Mode 0 builds RewardedAdRequest
 * or BannerAdRequest objects with adContext cast to RewardedContext. Any other mode builds
 * ScarFullScreenAd or GmaBannerAd objects with adContext cast to SessionHolder. Each load builds
 * the request, attaches a listener that reports back to the Unity SCAR handler, and hands a task
 * to PrefsHelper.post instead of loading inline. adContext must be set to the type that matches
 * mode before any load; a different type throws ClassCastException.
 */
package scar.adapter;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.ConcurrentHashMap;

import scar.common.AdAdapter;
import scar.common.AdBridge;

import config.AdConfig;

import scar.metadata.AdFormatRequest;
import scar.metadata.AdRequestInfo;

import scar.signals.RewardedContext;

import scar.requests.BannerAdListener;
import scar.requests.BannerAdRequest;
import scar.requests.InterstitialAdListener;
import scar.requests.RewardedAdListener;
import scar.requests.RewardedAdRequest;

import ads.gma.GmaBannerAd;
import ads.gma.ScarBannerListener;
import ads.gma.ScarFullScreenAd;
import ads.gma.ScarInterstitialListener;
import ads.gma.ScarRewardedListener;

import app.session.SessionHolder;

import app.imageload.TaskDispatcher;

import download.ImageTarget;

import prefs.PrefsHelper;

public final class ScarAdapter implements AdAdapter {
    public final int mode;
    /**
     * A concurrent map created empty here. Nothing in this class reads or writes it.
     */
    public final ConcurrentHashMap adObjects;
    public final AdBridge bridge;
    public AdConfig loader;
    /**
     * loader and listener are not read or set anywhere in this class.
     */
    public AdRequestInfo listener;
    public Object adContext;

    public ScarAdapter(AdBridge requestData, int i) {
        this.mode = i;
        this.adObjects = new ConcurrentHashMap();
        this.bridge = requestData;
    }

    @Override
    public final void loadRewardedAd(Context context, AdFormatRequest adFormatRequest, ScarRewardedAdHandler scarHandler) {
        switch (this.mode) {
            case 0:
                // Rewarded and interstitial loads share the request class and differ by the last
                // argument: 1 for rewarded here, 0 in loadInterstitialAd.
                RewardedAdRequest rewardedAdAdapter = new RewardedAdRequest(context, adFormatRequest, (RewardedContext) this.adContext, this.bridge, 1);
                rewardedAdAdapter.adListener = new RewardedAdListener(scarHandler, rewardedAdAdapter);
                // The listener is set before posting, so the request already has it when the
                // posted task runs. Each load kind passes its own code to ImageTarget: 4, 6, 3 or
                // 5.
                PrefsHelper.post(new ImageTarget(this, rewardedAdAdapter, adFormatRequest, 4));
                return;
            default:
                ScarFullScreenAd fullScreenAdAdapter = new ScarFullScreenAd(context, adFormatRequest, (SessionHolder) this.adContext, this.bridge, 1);
                fullScreenAdAdapter.listenerBase = new ScarRewardedListener(scarHandler, fullScreenAdAdapter);
                PrefsHelper.post(new ImageTarget(this, fullScreenAdAdapter, adFormatRequest, 6));
                return;
        }
    }

    @Override
    public final void loadInterstitialAd(Context context, AdFormatRequest adFormatRequest, ScarInterstitialAdHandler scarHandler) {
        switch (this.mode) {
            case 0:
                RewardedAdRequest rewardedAdAdapter = new RewardedAdRequest(context, adFormatRequest, (RewardedContext) this.adContext, this.bridge, 0);
                rewardedAdAdapter.adListener = new InterstitialAdListener(scarHandler, rewardedAdAdapter);
                PrefsHelper.post(new ImageTarget(this, rewardedAdAdapter, adFormatRequest, 3));
                return;
            default:
                ScarFullScreenAd fullScreenAdAdapter = new ScarFullScreenAd(context, adFormatRequest, (SessionHolder) this.adContext, this.bridge, 0);
                fullScreenAdAdapter.listenerBase = new ScarInterstitialListener(scarHandler, fullScreenAdAdapter);
                PrefsHelper.post(new ImageTarget(this, fullScreenAdAdapter, adFormatRequest, 5));
                return;
        }
    }

    @Override
    public final void loadBannerAd(Context context, BannerView bannerView, AdFormatRequest adFormatRequest, int width, int height, ScarBannerAdHandler scarHandler) {
        switch (this.mode) {
            case 0:
                // The banner request is given the view, the size and a new AdView built from the
                // same context, all before its listener is set and the task is posted.
                BannerAdRequest bannerAdAdapter = new BannerAdRequest(context, adFormatRequest, (RewardedContext) this.adContext, this.bridge, 0);
                bannerAdAdapter.bannerView = bannerView;
                bannerAdAdapter.width = width;
                bannerAdAdapter.height = height;
                bannerAdAdapter.adView = new AdView(context);
                bannerAdAdapter.adListener = new BannerAdListener(scarHandler, bannerAdAdapter);
                PrefsHelper.post(new TaskDispatcher(bannerAdAdapter, 25));
                return;
            default:
                // Unlike BannerAdRequest above, GmaBannerAd is built with 1 as its last argument.
                // It is posted with TaskDispatcher code 26 instead of 25.
                GmaBannerAd gmaBannerAd = new GmaBannerAd(context, adFormatRequest, (SessionHolder) this.adContext, this.bridge, 1);
                gmaBannerAd.bannerView = bannerView;
                gmaBannerAd.adWidth = width;
                gmaBannerAd.adHeight = height;
                gmaBannerAd.adView = new AdView(context);
                gmaBannerAd.listenerBase = new ScarBannerListener(scarHandler, gmaBannerAd);
                PrefsHelper.post(new TaskDispatcher(gmaBannerAd, 26));
                return;
        }
    }
}
