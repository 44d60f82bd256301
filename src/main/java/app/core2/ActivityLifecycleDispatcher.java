package app.core2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import adcore.ExclusionRule;
import adcore.SecondaryShowState;
import config.PrimaryAdConfig;
import config.SecondaryAdConfig;
import primary.AppStateObserver;
import primary.PrimaryResumeAd;
import primary.PrimaryShowTask;
import remote.RemoteSettings;
import scheduling.MainScheduler;
import secondary.SecondaryResumeAd;
import secondary.SecondaryShowTask;
import showstate.PrimaryShowState;
import strings.ByteDecoder;
import util.ActivityUtils;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;

    public ActivityLifecycleDispatcher(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        ActivityTracker.getInstance().getClass();
        new WeakReference<>(activity);
        MyApplication app = this.application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.stateListeners) {
            listener.onActivityCreated(activity, bundle);
        }
        if (++app.createdCount == 1 && app.pendingCreate) {
            app.pendingCreate = false;
            byte[] bs = {};
            byte[] bs1 = {};
            int i = 0;
            int i1 = 0;
            while (i < 29) {
                if (i1 >= 8) {
                    i1 = 0;
                }
                bs[i] ^= bs1[i1];
                i++;
                i1++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bs, charset);
            for (AppStateObserver observer : (ArrayList<AppStateObserver>) app.stateObservers) {
                if (observer != null) {
                    switch (observer.type) {
                        case 0:
                            {
                                ((PrimaryResumeAd) observer.target).getClass();
                                PrimaryAdConfig.INSTANCE.getSettings().getClass();
                                continue;
                            }
                        case 1:
                            {
                                ((SecondaryResumeAd) observer.target).getClass();
                                SecondaryAdConfig.INSTANCE.getSettings().getClass();
                                continue;
                            }
                        default:
                            continue;
                    }
                }
            }
            MyApplication.lifecycleState = 0;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        MyApplication app = this.application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.stateListeners) {
            listener.onActivityDestroyed(activity);
        }
        app.createdCount--;
        app.checkDestroyed();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        MyApplication app = this.application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.stateListeners) {
            listener.onActivityPaused(activity);
        }
        // Last resumed activity paused: check for background after a short delay
        if (--app.resumedCount == 0) {
            app.handler.postDelayed(app.pauseCheck, 700L);
        }
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPostCreated(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPostDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostPaused(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPostPaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPostResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPostSaveInstanceState(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPostStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPostStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPreCreated(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPreDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPrePaused(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPrePaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPreResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPreSaveInstanceState(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPreStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= 29) {
                next.onActivityPreStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ActivityTracker.getInstance().getClass();
        new WeakReference<>(activity);
        MyApplication app = this.application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.stateListeners) {
            listener.onActivityResumed(activity);
        }
        if (++app.resumedCount == 1) {
            if (app.pendingResume) {
                app.pendingResume = false;
                byte[] bs = {};
                byte[] bs1 = {};
                int i = 0;
                int i1 = 0;
                while (i < 29) {
                    if (i1 >= 8) {
                        i1 = 0;
                    }
                    bs[i] ^= bs1[i1];
                    i++;
                    i1++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bs, charset);
                for (AppStateObserver observer : (ArrayList<AppStateObserver>) app.stateObservers) {
                    if (observer != null) {
                        switch (observer.type) {
                            case 0:
                                {
                                    MainScheduler scheduler = MainScheduler.getInstance();
                                    PrimaryResumeAd ad = (PrimaryResumeAd) observer.target;
                                    scheduler.cancel(ad.resumeTask);
                                    PrimaryAdConfig.INSTANCE.getSettings().getClass();
                                    if (ad.pendingShow) {
                                        ad.pendingShow = false;
                                        MainScheduler.getInstance().schedule(ad.showTask, 100L);
                                    }
                                    continue;
                                }
                            case 1:
                                {
                                    MainScheduler scheduler = MainScheduler.getInstance();
                                    SecondaryResumeAd ad = (SecondaryResumeAd) observer.target;
                                    scheduler.cancel(ad.resumeTask);
                                    SecondaryAdConfig.INSTANCE.getSettings().getClass();
                                    if (ad.pendingShow) {
                                        ad.pendingShow = false;
                                        MainScheduler.getInstance().schedule(ad.showTask, 100L);
                                    }
                                    continue;
                                }
                            default:
                                continue;
                        }
                    }
                }
                MyApplication.lifecycleState = 2;
            } else {
                app.handler.removeCallbacks(app.pauseCheck);
            }
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) this.application.stateListeners) {
            listener.onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        MyApplication app = this.application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.stateListeners) {
            listener.onActivityStarted(activity);
        }
        if (++app.startedCount == 1 && app.pendingStart) {
            app.pendingStart = false;
            byte[] bs = {};
            byte[] bs1 = {};
            int i = 0;
            int i1 = 0;
            while (i < 28) {
                if (i1 >= 8) {
                    i1 = 0;
                }
                bs[i] ^= bs1[i1];
                i++;
                i1++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bs, charset);
            for (AppStateObserver observer : (ArrayList<AppStateObserver>) app.stateObservers) {
                if (observer != null) {
                    switch (observer.type) {
                        case 0:
                            {
                                PrimaryResumeAd ad = (PrimaryResumeAd) observer.target;
                                ad.getClass();
                                PrimaryAdConfig config = PrimaryAdConfig.INSTANCE;
                                config.getSettings().getClass();
                                ad.pendingShow = false;
                                AtomicBoolean armed = ad.armed;
                                if (!armed.get()) {
                                    byte[] bs2 = {};
                                    byte[] bs3 = {};
                                    int i2 = 0;
                                    int i3 = 0;
                                    while (i2 < 45) {
                                        if (i3 >= 8) {
                                            i3 = 0;
                                        }
                                        bs2[i2] ^= bs3[i3];
                                        i2++;
                                        i3++;
                                    }
                                    Charset charset1 = StandardCharsets.UTF_8;
                                    new String(bs2, charset1);
                                    continue;
                                }
                                armed.set(false);
                                MainScheduler.getInstance().cancel(ad.loadTask);
                                MainScheduler scheduler = MainScheduler.getInstance();
                                PrimaryShowTask showTask = ad.showTask;
                                scheduler.cancel(showTask);
                                ByteDecoder.decode(new byte[]{}, new byte[]{});
                                if (!config.getSettings().enabled) {
                                    ByteDecoder.decode(new byte[]{}, new byte[]{});
                                    continue;
                                }
                                long cooldown = RemoteSettings.Companion.getInstance().getAdCooldown() - config.getSettings().intervalMs;
                                if (System.currentTimeMillis() - PrimaryShowState.lastShownTime > cooldown) {
                                    showCheck: {
                                        if (ad.shouldShow()) {
                                            if (!ad.isLoaded(config.getSettings().adUnitId)) {
                                                ad.load((Context) ad.activityRef.get(), config.getSettings().adUnitId);
                                            }
                                            if (config.getSettings().exclusionRule != null) {
                                                ExclusionRule rule = config.getSettings().exclusionRule;
                                                Activity current = (Activity) ad.activityRef.get();
                                                rule.getClass();
                                                // Excluded activities skip straight to rescheduling
                                                if (ActivityUtils.isExcluded(current)) {
                                                    break showCheck;
                                                }
                                            }
                                            if (config.getSettings().presenter != null && !PrimaryShowState.isShowing) {
                                                config.getSettings().presenter.show((Activity) ad.activityRef.get());
                                            } else {
                                                config.getSettings().getClass();
                                                ad.pendingShow = true;
                                            }
                                        }
                                    }
                                    if (!ad.pendingShow) {
                                        MainScheduler.getInstance().schedule(showTask, config.getSettings().intervalMs);
                                    }
                                    continue;
                                }
                                config.getSettings().getClass();
                                continue;
                            }
                        case 1:
                            {
                                SecondaryResumeAd ad = (SecondaryResumeAd) observer.target;
                                ad.getClass();
                                SecondaryAdConfig config = SecondaryAdConfig.INSTANCE;
                                config.getSettings().getClass();
                                ad.pendingShow = false;
                                AtomicBoolean armed = ad.armed;
                                if (!armed.get()) {
                                    byte[] bs2 = {};
                                    byte[] bs3 = {};
                                    int i2 = 0;
                                    int i3 = 0;
                                    while (i2 < 45) {
                                        if (i3 >= 8) {
                                            i3 = 0;
                                        }
                                        bs2[i2] ^= bs3[i3];
                                        i2++;
                                        i3++;
                                    }
                                    Charset charset1 = StandardCharsets.UTF_8;
                                    new String(bs2, charset1);
                                    continue;
                                }
                                armed.set(false);
                                MainScheduler.getInstance().cancel(ad.loadTask);
                                MainScheduler scheduler = MainScheduler.getInstance();
                                SecondaryShowTask showTask = ad.showTask;
                                scheduler.cancel(showTask);
                                ByteDecoder.decode(new byte[]{},
                                        new byte[]{});
                                if (!config.getSettings().enabled) {
                                    ByteDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    continue;
                                }
                                if (ad.suppressed) {
                                    ByteDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    continue;
                                }
                                if (!ad.hasElapsed(RemoteSettings.Companion.getInstance().getAdCooldown() - config.getSettings().intervalMs)) {
                                    config.getSettings().getClass();
                                    continue;
                                }
                                showCheck: {
                                    if (ad.shouldShow()) {
                                        if (!ad.isLoaded(config.getSettings().adUnitId)) {
                                            ad.load((Context) ad.activityRef.get(), config.getSettings().adUnitId);
                                        }
                                        if (config.getSettings().exclusionRule != null) {
                                            ExclusionRule rule = config.getSettings().exclusionRule;
                                            Activity current = (Activity) ad.activityRef.get();
                                            rule.getClass();
                                            // Excluded activities skip straight to rescheduling
                                            if (ActivityUtils.isExcluded(current)) {
                                                break showCheck;
                                            }
                                        }
                                        if (config.getSettings().presenter != null && !SecondaryShowState.isShowing) {
                                            ad.showRequested = true;
                                            config.getSettings().presenter.show((Activity) ad.activityRef.get());
                                        } else {
                                            config.getSettings().getClass();
                                            ad.pendingShow = true;
                                        }
                                    }
                                }
                                if (!ad.pendingShow) {
                                    MainScheduler.getInstance().schedule(showTask, config.getSettings().intervalMs);
                                }
                                continue;
                            }
                        default:
                            continue;
                    }
                }
            }
            MyApplication.lifecycleState = 1;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        MyApplication app = this.application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.stateListeners) {
            listener.onActivityStopped(activity);
        }
        app.startedCount--;
        app.checkStopped();
    }
}
