/*
 * Receives every activity lifecycle callback for MyApplication, forwards each one to the listeners
 * in its stateListeners list, and keeps three counters on the application: visibleCount (created
 * minus destroyed), startedCount (started minus stopped) and resumedCount (resumed minus paused).
 * When a counter rises from 0 to 1 while its matching flag is set, the flag is cleared, each entry
 * in pendingTasks is handled by its type (0 for AppOpenAdManager, 1 for AppOpenManager) and
 * MyApplication.appState is set. Pausing the last resumed activity posts a 700 ms delayed check,
 * which the next resume cancels unless pauseEnabled has been set in the meantime.
 */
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

import app.ui.AppTaskCallbacks;
import app.ui.AppOpenAdManager;
import scheduling.MainScheduler;
import ads.AdDispatcher;
import ads.appopen.AdHolder;
import app.ads3.AdManagerBase;
import app.ads7.AdsController;
import app.ads7.AdsInitializer;
import app.ads9.DelegatingAdHost;
import app.ui.BaseAdController;
import state.AdsState;
import ads.appopen.AppOpenManager;
import strings.StringDecoder;
import app.util.WindowUtils;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/**
 * Lifecycle callbacks arrive on the main thread, so this class changes the application's counters,
 * flags and task entries only from that thread.
 */
public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Holds all the shared state used here: the listener and task lists, the counters and flags,
     * the handler and the delayed check.
     */
    public final MyApplication application;

    public ActivityLifecycleDispatcher(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // getClass() fails fast with NullPointerException if the tracker is missing. The newly
        // created activity is then recorded through a weak reference, so the tracker does not keep
        // a destroyed activity alive.
        WindowUtils.activityTracker.getClass();
        WindowUtils.activityTracker.currentActivityRef = new WeakReference<>(activity);
        MyApplication app = this.application;
        // Listeners are called before the counter changes, so a listener that reads visibleCount
        // sees the value from before this activity is counted.
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.stateListeners) {
            listener.onActivityCreated(activity, bundle);
        }
        // The pre-increment makes the branch run only on the step from 0 to 1, e.g. the first
        // activity after all were destroyed; a second live activity makes it 2 and skips.
        // resumeEnabled is cleared first, so the block runs once each time the flag is set.
        if (++app.visibleCount == 1 && app.resumeEnabled) {
            app.resumeEnabled = false;
            byte[] bs = {};
            byte[] bs1 = {};
            int i = 0;
            int i1 = 0;
            while (i < bs.length) {
                if (i1 >= 8) {
                    i1 = 0;
                }
                bs[i] ^= bs1[i1];
                i++;
                i1++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bs, charset);
            // For both task types, this pass only checks that the target and the ads state or
            // consent config are non-null, by throwing NullPointerException otherwise; it
            // schedules nothing.
            for (AppTaskCallbacks observer : (ArrayList<AppTaskCallbacks>) app.pendingTasks) {
                if (observer != null) {
                    switch (observer.type) {
                        case 0:
                            {
                                ((AppOpenAdManager) observer.target).getClass();
                                AdsController.INSTANCE.getAdsState().getClass();
                                continue;
                            }
                        case 1:
                            {
                                ((AppOpenManager) observer.target).getClass();
                                AdsInitializer.INSTANCE.getConsentConfig().getClass();
                                continue;
                            }
                        default:
                            continue;
                    }
                }
            }
            // This created path sets appState to 0; the started path, the resumed path and the
            // delayed check set 1, 2 and 3.
            MyApplication.appState = 0;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        MyApplication app = this.application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.stateListeners) {
            listener.onActivityDestroyed(activity);
        }
        // visibleCount is decremented on every destroy, and the application hook runs on every
        // destroy, not only on the last one.
        app.visibleCount--;
        app.onEnterBackground();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        MyApplication app = this.application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.stateListeners) {
            listener.onActivityPaused(activity);
        }
        // Last resumed activity paused: check for background after a short delay
        if (--app.resumedCount == 0) {
            // The pre-decrement means only the step from 1 to 0 posts. The 700 ms delay gives a
            // following resume, such as one activity replacing another, time to cancel the check
            // through removeCallbacks in onActivityResumed.
            app.mainHandler.postDelayed(app.delayedBackgroundCheck, 700L);
        }
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        // The Pre and Post callbacks exist only from Android 10 (API 29), so the version check
        // guards each forward. On older releases the loop still walks the list but calls nothing,
        // and every Pre/Post method below follows this pattern.
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPostCreated(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPostDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostPaused(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPostPaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPostResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPostSaveInstanceState(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPostStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPostStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPreCreated(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPreDestroyed(activity);
            }
        }
    }

    @Override
    public final void onActivityPrePaused(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPrePaused(activity);
            }
        }
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPreResumed(activity);
            }
        }
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPreSaveInstanceState(activity, bundle);
            }
        }
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPreStarted(activity);
            }
        }
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
        Iterator<ActivityLifecycleListener> it = this.application.stateListeners.iterator();
        while (it.hasNext()) {
            ActivityLifecycleListener next = it.next();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                next.onActivityPreStopped(activity);
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Resume also refreshes the tracked activity, so after the user comes back from another
        // activity the tracker points at the one now in front.
        WindowUtils.activityTracker.getClass();
        WindowUtils.activityTracker.currentActivityRef = new WeakReference<>(activity);
        MyApplication app = this.application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.stateListeners) {
            listener.onActivityResumed(activity);
        }
        // Only the step from zero to one resumed activity acts. pauseEnabled is set true by
        // CallbackRunner task 0 when its check still finds no resumed activity, so this branch
        // tells a real return apart from a quick switch between activities.
        if (++app.resumedCount == 1) {
            if (app.pauseEnabled) {
                app.pauseEnabled = false;
                byte[] bs = {};
                byte[] bs1 = {};
                int i = 0;
                int i1 = 0;
                while (i < bs.length) {
                    if (i1 >= 8) {
                        i1 = 0;
                    }
                    bs[i] ^= bs1[i1];
                    i++;
                    i1++;
                }
                Charset charset = StandardCharsets.UTF_8;
                new String(bs, charset);
                // For an AppOpenAdManager, the pending onShownCallback is cancelled; if isShowing
                // was left true, it is cleared and onDismissCallback is scheduled with a delay of
                // 100. AppOpenManager does the same with retryTask, pendingShow and expiryTask.
                // Clearing the flag before scheduling stops a second schedule for the same
                // leftover state.
                for (AppTaskCallbacks observer : (ArrayList<AppTaskCallbacks>) app.pendingTasks) {
                    if (observer != null) {
                        switch (observer.type) {
                            case 0:
                                {
                                    MainScheduler scheduler = MainScheduler.getInstance();
                                    AppOpenAdManager ad = (AppOpenAdManager) observer.target;
                                    scheduler.cancel(ad.onShownCallback);
                                    AdsController.INSTANCE.getAdsState().getClass();
                                    if (ad.isShowing) {
                                        ad.isShowing = false;
                                        MainScheduler.getInstance().schedule(ad.onDismissCallback, 100L);
                                    }
                                    continue;
                                }
                            case 1:
                                {
                                    MainScheduler scheduler = MainScheduler.getInstance();
                                    AppOpenManager ad = (AppOpenManager) observer.target;
                                    scheduler.cancel(ad.retryTask);
                                    AdsInitializer.INSTANCE.getConsentConfig().getClass();
                                    if (ad.pendingShow) {
                                        ad.pendingShow = false;
                                        MainScheduler.getInstance().schedule(ad.expiryTask, 100L);
                                    }
                                    continue;
                                }
                            default:
                                continue;
                        }
                    }
                }
                MyApplication.appState = 2;
            } else {
                // With pauseEnabled still false, the delayed check has either not run yet or found
                // an activity resumed. Removing it means a quick switch, e.g. A paused and then B
                // resumed within 700 ms, never sets pauseEnabled.
                app.mainHandler.removeCallbacks(app.delayedBackgroundCheck);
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
        // This block runs only on the step from zero to one started activity while stopped is set.
        // stopped is cleared first, so the block runs once each time the flag is set.
        if (++app.startedCount == 1 && app.stopped) {
            app.stopped = false;
            byte[] bs = {};
            byte[] bs1 = {};
            int i = 0;
            int i1 = 0;
            while (i < bs.length) {
                if (i1 >= 8) {
                    i1 = 0;
                }
                bs[i] ^= bs1[i1];
                i++;
                i1++;
            }
            Charset charset = StandardCharsets.UTF_8;
            new String(bs, charset);
            for (AppTaskCallbacks observer : (ArrayList<AppTaskCallbacks>) app.pendingTasks) {
                if (observer != null) {
                    switch (observer.type) {
                        case 0:
                            {
                                // isShowing is reset below, so it ends true only when the final
                                // else branch decides to show without a dialog.
                                AppOpenAdManager ad = (AppOpenAdManager) observer.target;
                                ad.getClass();
                                AdsState config = AdsController.INSTANCE.getAdsState();
                                config.getClass();
                                ad.isShowing = false;
                                // The paused flag arms this pass. When it is false the manager is
                                // skipped entirely; when it is true, set(false) consumes it, so
                                // one start handles each arming at most once.
                                AtomicBoolean armed = ad.paused;
                                if (!armed.get()) {
                                    byte[] bs2 = {};
                                    byte[] bs3 = {};
                                    int i2 = 0;
                                    int i3 = 0;
                                    while (i2 < bs2.length) {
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
                                // The pending onLoadedCallback and onDismissCallback are cancelled
                                // before anything is decided. onDismissCallback is the same task
                                // that may be scheduled again at the end.
                                MainScheduler.getInstance().cancel(ad.onLoadedCallback);
                                MainScheduler scheduler = MainScheduler.getInstance();
                                BaseAdController showTask = ad.onDismissCallback;
                                scheduler.cancel(showTask);
                                StringDecoder.decode(new byte[]{}, new byte[]{});
                                // A disabled ads state ends the pass for this manager after the
                                // flag was consumed, so nothing is scheduled again.
                                if (!config.enabled) {
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    continue;
                                }
                                // cooldown is the component timestamp minus the configured
                                // interval. For example, a timestamp of 30000 and an interval of
                                // 10000 give 20000, so a show 25000 ms ago passes this check and
                                // one 15000 ms ago does not.
                                long cooldown = DelegatingAdHost.EMPTY.getComponent().getTimestamp() - config.interval;
                                if (System.currentTimeMillis() - AdManagerBase.lastShowTime > cooldown) {
                                    showCheck: {
                                        // Away from the excluded screens, an ad that cannot yet be
                                        // shown for the slot is prepared first, with the resumed
                                        // activity as its context.
                                        if (!ad.isOnExcludedScreen()) {
                                            if (!ad.canShow(config.slot)) {
                                                ad.prepareAd((Context) ad.resumedActivity.get(), config.slot, false, null);
                                            }
                                            if (config.excludedActivities != null) {
                                                ArrayList rule = config.excludedActivities;
                                                Activity current = (Activity) ad.resumedActivity.get();
                                                rule.getClass();
                                                // Excluded activities skip straight to rescheduling
                                                if (rule.contains(current.getClass())) {
                                                    break showCheck;
                                                }
                                            }
                                            // The dialog helper is used only while AdManagerBase
                                            // reports that nothing is showing. On that path
                                            // isShowing stays false, so the task is scheduled
                                            // again below; the else path sets isShowing true, and
                                            // nothing is scheduled again.
                                            if (config.dialogHelper != null && !AdManagerBase.isShowing) {
                                                config.dialogHelper.showPrimaryDialog((Activity) ad.resumedActivity.get());
                                            } else {
                                                config.getClass();
                                                ad.isShowing = true;
                                            }
                                        }
                                    }
                                    // This line is reached when the block completes or breaks. On
                                    // an excluded screen, an excluded activity or the dialog path,
                                    // onDismissCallback is scheduled again after config.interval.
                                    if (!ad.isShowing) {
                                        MainScheduler.getInstance().schedule(showTask, config.interval);
                                    }
                                    continue;
                                }
                                // Inside the cooldown, nothing is shown or scheduled again. Both
                                // callbacks were cancelled above, so this manager waits for a
                                // later start.
                                config.getClass();
                                continue;
                            }
                        case 1:
                            {
                                // This case runs the same flow for AppOpenManager. It uses the
                                // consent config, pendingShow as the showing flag, loading as the
                                // arming flag, and timeoutTask and expiryTask as the cancelled
                                // callbacks.
                                AppOpenManager ad = (AppOpenManager) observer.target;
                                ad.getClass();
                                AdsState config = AdsInitializer.INSTANCE.getConsentConfig();
                                config.getClass();
                                ad.pendingShow = false;
                                AtomicBoolean armed = ad.loading;
                                if (!armed.get()) {
                                    byte[] bs2 = {};
                                    byte[] bs3 = {};
                                    int i2 = 0;
                                    int i3 = 0;
                                    while (i2 < bs2.length) {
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
                                MainScheduler.getInstance().cancel(ad.timeoutTask);
                                MainScheduler scheduler = MainScheduler.getInstance();
                                AdHolder showTask = ad.expiryTask;
                                scheduler.cancel(showTask);
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                                if (!config.enabled) {
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    continue;
                                }
                                // Besides a disabled config, a set awaitingDialog also skips this
                                // manager without scheduling anything again.
                                if (ad.awaitingDialog) {
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{});
                                    continue;
                                }
                                // The time gate is handed to isWithinWindow with the same
                                // timestamp-minus-interval value the other case compares against.
                                // A false result ends the pass, and nothing is scheduled.
                                if (!ad.isWithinWindow(DelegatingAdHost.EMPTY.getComponent().getTimestamp() - config.interval)) {
                                    config.getClass();
                                    continue;
                                }
                                showCheck: {
                                    if (ad.isCurrentActivityEligible()) {
                                        if (!ad.canShow(config.slot)) {
                                            ad.loadAd((Context) ad.currentActivityRef.get(), config.slot, false, null);
                                        }
                                        if (config.excludedActivities != null) {
                                            ArrayList rule = config.excludedActivities;
                                            Activity current = (Activity) ad.currentActivityRef.get();
                                            rule.getClass();
                                            // Excluded activities skip straight to rescheduling
                                            if (rule.contains(current.getClass())) {
                                                break showCheck;
                                            }
                                        }
                                        // Unlike the AppOpenAdManager case, the dialog path here
                                        // also sets loadCallbackPending before calling
                                        // showPrimaryDialog.
                                        if (config.dialogHelper != null && !AdDispatcher.adShowing) {
                                            ad.loadCallbackPending = true;
                                            config.dialogHelper.showPrimaryDialog((Activity) ad.currentActivityRef.get());
                                        } else {
                                            config.getClass();
                                            ad.pendingShow = true;
                                        }
                                    }
                                }
                                // A true pendingShow means showing without the dialog, so
                                // expiryTask is not scheduled again.
                                if (!ad.pendingShow) {
                                    MainScheduler.getInstance().schedule(showTask, config.interval);
                                }
                                continue;
                            }
                        default:
                            continue;
                    }
                }
            }
            // appState becomes 1 even when every manager in the list was skipped.
            MyApplication.appState = 1;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        MyApplication app = this.application;
        for (ActivityLifecycleListener listener : (ArrayList<ActivityLifecycleListener>) app.stateListeners) {
            listener.onActivityStopped(activity);
        }
        // startedCount is decremented on every stop, and onEnterForeground is called on every
        // stop, just as onEnterBackground is called on every destroy.
        app.startedCount--;
        app.onEnterForeground();
    }
}
