/*
 * Runnable that AdsController.withContext uses with two actions. Action 0 runs on the main thread:
 * it resets the app-open manager, re-registers its lifecycle and consent callbacks with the
 * application and prepares the ads-state slot, and attaches a MessageHandler when an interval is
 * set. Any other action runs in the background and decides the controller's firstRun flag from the
 * configured score and a persisted random sample.
 */
package app.ads7;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.util.Hasher;
import app.messaging.MessageHandler;
import prefs.PrefsHelper;
import slots.AdSlot;
import codec.AdLog;
import app.ui.AppOpenAdManager;

import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class StartupTask2 implements Runnable {
    public final int action;
    public final AdsController controller;
    public final MyApplication application;

    public StartupTask2(AdsController adsController, MyApplication myApplication, int i) {
        this.action = i;
        this.controller = adsController;
        this.application = myApplication;
    }

    @Override
    public final void run() {
        MyApplication myApplication = this.application;
        AdsController adsController = this.controller;
        switch (this.action) {
            case 0:
                AppOpenAdManager appOpenAdManager = AppOpenAdManager.INSTANCE;
                AdSlot adSlot = adsController.getAdsState().slot;
                // Resets the manager's state and load time before it is prepared again.
                appOpenAdManager.adState = 1;
                appOpenAdManager.loadTime = 0L;
                // Removing before adding means a repeated run does not leave a second copy of
                // either callback registered.
                myApplication.stateListeners.remove(appOpenAdManager.activityCallbacks);
                myApplication.pendingTasks.remove(appOpenAdManager.consentCallback);
                myApplication.addStateListener(appOpenAdManager.activityCallbacks);
                myApplication.pendingTasks.add(appOpenAdManager.consentCallback);
                appOpenAdManager.prepareAd(myApplication.getApplicationContext(), adSlot, false, null);
                AdsController adsController2 = AdsController.INSTANCE;
                // A MessageHandler is attached only when interval is not -1 and none exists yet,
                // so repeated runs reuse the first one.
                if (adsController2.getAdsState().interval != -1 && adsController2.getAdsState().messageHandler == null) {
                    adsController2.getAdsState().messageHandler = new MessageHandler(appOpenAdManager, 3);
                }
                return;
            default:
                // The pref key sb2 is the network id, a built suffix and the version name; sb3 is
                // the hash of sb2 plus another suffix. A new app version therefore reads fresh
                // entries, and if the package lookup fails the version part is empty.
                StringBuilder sb = new StringBuilder();
                sb.append(adsController.getComponent().getNetwork());
                sb.append(AdLog.build(new byte[]{}, new byte[]{}));
                String versionName = "";
                try {
                    versionName = myApplication.getPackageManager().getPackageInfo(myApplication.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                sb.append(versionName);
                String sb2 = sb.toString();
                StringBuilder hash = Hasher.hash(sb2);
                hash.append(AdLog.build(new byte[]{}, new byte[]{}));
                String sb3 = hash.toString();
                double e2 = adsController.getComponent().getScore();
                AtomicBoolean atomicBoolean = adsController.firstRun;
                // Example: with score 0.3 and nothing stored, f falls back to 0.3 and f2 is drawn,
                // say 0.42, then saved; 0.3 >= 0.42 is false, so firstRun is false, and later runs
                // reuse 0.42. A score of 1.0 or more skips sampling and sets true.
                if (e2 < 1.0d) {
                    float f = PrefsHelper.getFloat(myApplication, sb2, adsController.getComponent().getScore());
                    float f2 = PrefsHelper.getFloat(myApplication, sb3, -1.0f);
                    // a stored value outside [0, 1] is replaced by a new random sample
                    if (f2 < 0.0f || f2 > 1.0f) {
                        // nextInt(100) / 100 yields 0.00 to 0.99, and commit writes it
                        // synchronously so the next run reads the same sample.
                        f2 = ((float) new Random().nextInt(100)) * 1.0f / 100.0f;
                        SharedPreferences.Editor edit = PrefsHelper.getEditor(myApplication);
                        edit.putFloat(sb3, f2);
                        edit.commit();
                    }
                    atomicBoolean.set(f >= f2);
                } else {
                    atomicBoolean.set(true);
                }
                return;
        }
    }
}
