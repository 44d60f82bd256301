/*
 * Opens GuideDialogActivity from the JoystickActivity held by the parent JoystickActionRunnable.
 * That parent posts this runnable through a Handler 100 ms after it launches a settings screen.
 * Mode 0 is posted after the device-info settings screen and any other mode after the general
 * settings screen, but both run the same launch.
 */
package app.joystick.listeners;

import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.activity.GuideDialogActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public final class GuideDialogRunnable implements Runnable {


    public final int mode;
    public final JoystickActionRunnable parent;

    /**
     * which only records which settings launch posted this runnable; run does the same work for
     * every value.
     */
    public GuideDialogRunnable(JoystickActionRunnable parent, int which) {
        this.mode = which;
        this.parent = parent;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                JoystickActionRunnable source = parent;
                // Runs only when isGone() returns false. Launch exceptions are printed and
                // swallowed inside the delayed Handler callback.
                if (!source.activity.isGone()) {
                    try {
                        BaseActivity context = source.activity.selfActivity;
                        source.activity.selfActivity.startActivity(new Intent(context, GuideDialogActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            default:
                JoystickActionRunnable fallbackSource = parent;
                // Same guard, launch and exception handling as mode 0, through the same parent
                // activity.
                if (!fallbackSource.activity.isGone()) {
                    try {
                        BaseActivity fallbackContext = fallbackSource.activity.selfActivity;
                        fallbackSource.activity.selfActivity.startActivity(new Intent(fallbackContext, GuideDialogActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        }

    }
}
