package runnables;

import android.content.Intent;
import android.provider.Settings;

import app.messaging.MessageHandler;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * Kind 7 closes the ad loading dialog; kind 16 opens the settings page the map screen's help
 * dialog asks for (developer options, else device info), for result 777.
 */
public final class UiRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 7) {
            ((MessageHandler) target).dismissPrimaryDialog();
            return;
        }
        MockLocationActivity activity = (MockLocationActivity) target;
        boolean developer = Settings.Global.getInt(activity.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
        Intent intent = new Intent(developer ? Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS : Settings.ACTION_DEVICE_INFO_SETTINGS);
        if (intent.resolveActivity(activity.getPackageManager()) == null) intent = new Intent(Settings.ACTION_SETTINGS);
        activity.startActivityForResult(intent, 777);
    }
}
