/*
 * Runnable that casts its activity to SplashActivity and calls loadSplashAd on it, whatever its
 * kind; any other activity type throws ClassCastException.
 */
package app.tasks;

import android.app.Activity;

import location.changer.fake.gps.spoof.emulator.SplashActivity;

public final class ActivityTask implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((SplashActivity) activity).loadSplashAd();
    }
}
