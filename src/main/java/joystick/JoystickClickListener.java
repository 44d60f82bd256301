/*
 * Each click wraps a new MainActivityListener for the activity, with this listener's kind, and
 * calls onConfirm(true) on it at once; no prompt is shown here.
 */
package joystick;

import android.view.View;

import app.libraries.TaggedWrapper;
import listeners.MainActivityListener;
import location.changer.fake.gps.spoof.emulator.MainActivity;

/** The main screen's joystick card: opens the joystick screen. */
public final class JoystickClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public JoystickClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        new TaggedWrapper(new MainActivityListener(activity), kind).onConfirm(true);
    }
}
