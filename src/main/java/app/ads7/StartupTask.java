/*
 * Runs the three startup steps that AdsInitializer.withContext schedules. Mode 0 attaches the
 * app-open manager to the application with the consent config's slot. Mode 1 uses stored random
 * sampling to decide whether firstRun is set, then queues StartupCallback. Mode 2 restores the
 * component's timestamp from preferences and queues SecondStartupCallback. Modes 1 and 2 run in
 * the background; mode 0 runs on the main thread or inside a completion callback.
 */
package app.ads7;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.Random;

import ads.appopen.AppOpenManager;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import codec.AdLog;
import prefs.PrefsHelper;
import app.core2.RemoteConfigLoader;
import app.util.Hasher;

public final class StartupTask implements Runnable {
    public final int            mode;
    public final AdsInitializer owner;
    public final MyApplication  application;

    public StartupTask(AdsInitializer adsInitializer, MyApplication myApplication, int i) {
        this.mode = i;
        this.owner = adsInitializer;
        this.application = myApplication;
    }

    @Override
    public final void run() {
        String uuid;
        MyApplication myApplication = this.application;
        AdsInitializer adsInitializer = this.owner;
        switch (this.mode) {
            case 0:
                adsInitializer.getClass();
                AppOpenManager appOpenManager = AppOpenManager.instance;
                appOpenManager.attachToApplication(myApplication, adsInitializer.getConsentConfig().slot);
                return;
            case 1:
                // The version name is part of the rate key, so a new app version reads its rate
                // under a different key.
                StringBuilder keyBuilder = new StringBuilder().append(adsInitializer.getComponent().getNetwork());
                keyBuilder.append(AdLog.decode(new byte[]{}, new byte[]{}));
                try {
                    uuid = myApplication.getPackageManager().getPackageInfo(myApplication.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // If the package lookup fails, the version part is empty and the key is still
                    // formed.
                    uuid = "";
                }
                String rateKey = keyBuilder.append(uuid).toString();
                String thresholdKey = Hasher.newBuilder(rateKey).append(AdLog.decode(new byte[]{},
                        new byte[]{})).toString();
                // A score below 1.0 turns sampling on; at 1.0 or above firstRun is always set. For
                // example, a stored rate of 0.3 against a threshold of 0.25 sets true, and against
                // 0.42 sets false.
                if (adsInitializer.getComponent().getScore() < 1.0d) {
                    float storedRate = PrefsHelper.getFloat(myApplication, rateKey, adsInitializer.getComponent().getScore());
                    float threshold = PrefsHelper.getFloat(myApplication, thresholdKey, -1.0f);
                    // The threshold is drawn once and stored, so the sampling stays stable across starts.
                    if (threshold < 0.0f || threshold > 1.0f) {
                        // A missing value (default -1) or an out-of-range value triggers a new
                        // draw. nextInt(100) yields 0 to 99, so the threshold is one of 0.00 to
                        // 0.99 in steps of 0.01, and a rate of 1.0 always passes.
                        threshold = new Random().nextInt(100) * 1.0f / 100.0f;
                        SharedPreferences.Editor editor = PrefsHelper.edit(myApplication);
                        editor.putFloat(thresholdKey, threshold);
                        editor.commit();
                    }
                    adsInitializer.firstRun.set(storedRate >= threshold);
                } else {
                    adsInitializer.firstRun.set(true);
                }
                RemoteConfigLoader.runOrQueue(new StartupCallback(adsInitializer, myApplication, rateKey, thresholdKey));
                return;
            default:
                String key = adsInitializer.getComponent().getLabel();
                // The component's current timestamp is the default, and it is replaced only when
                // the preferences file holds the key, so a missing key keeps the configured value.
                long value = adsInitializer.getComponent().getTimestamp();
                SharedPreferences sharedPreferences = myApplication.getSharedPreferences(PrefsHelper.getPrefsName(myApplication), 0);
                if (sharedPreferences.contains(key)) {
                    value = PrefsHelper.getLong(myApplication, key, value);
                }
                adsInitializer.getComponent().setTimestamp(value);
                RemoteConfigLoader.runOrQueue(new SecondStartupCallback(adsInitializer, myApplication));
                return;
        }
    }
}
