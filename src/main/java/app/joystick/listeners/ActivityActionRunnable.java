/*
 * Runs one of several map-screen actions on a MockLocationActivity, chosen by the mode fixed at
 * construction; any mode other than 0, 1, 2 or 5 does nothing.
 */
package app.joystick.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import app.messaging.MessageHandler;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import schedulers.SchedulerProvider;
import tasks.TaskObservable;

/**
 * Map screen actions: 0 the 8 s fallback of "my location", 1 the store listing, 2 save the place
 * and start the mock service, 5 leave joystick mode and start mocking.
 */
public final class ActivityActionRunnable implements Runnable {
    public final MockLocationActivity activity;
    public final int mode;

    public ActivityActionRunnable(MockLocationActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                // Acts only while the loading dialog is still showing, so if a location arrived
                // first and closed the dialog, no failure toast follows.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.dismissDialog();
                    activity.showToast(R.string.locate_failed);
                }
                break;
            case 1:
                String id = activity.getPackageName();
                try {
                    // Tries the store app's market scheme first; if no activity handles it, the
                    // ActivityNotFoundException leads to the web listing for the same package id.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
                }
                break;
            case 2:
                // The work goes through a MessageHandler of kind 10 subscribed on the IO
                // scheduler, which keeps it off the main thread; no result is observed.
                new TaskObservable(new MessageHandler(this, 10)).subscribeOn(SchedulerProvider.IO).subscribe();
                break;
            case 5:
                // Stops the joystick service before toggleMocking(true) starts mocking again.
                activity.stopService(new Intent(activity, JoystickService.class));
                activity.toggleMocking(true);
                break;
        }
    }
}
