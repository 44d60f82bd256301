/*
 * Collapses the joystick view on any click; kind is stored but does not change what happens.
 */
package joystick;

import android.view.View;

import location.changer.fake.gps.spoof.emulator.view.JoystickView;

public final class ClickListener implements View.OnClickListener {
    public final JoystickView view;
    public final int kind;

    public ClickListener(JoystickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        view.collapse();
    }
}
