/*
 * Lazy supplier whose result depends on kind. Kind 0 binds the float layout to the view, kind 1
 * gives the screen width minus 214 dp in pixels, and any other kind gives half the screen height.
 */
package joystick;

import app.glide.Scheduler;
import kotlin.jvm.functions.Function0;
import location.changer.fake.gps.spoof.emulator.databinding.ViewFloatBinding;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

public final class ViewSupplier implements Function0 {
    public final JoystickView view;
    public final int kind;

    public ViewSupplier(JoystickView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ViewFloatBinding.bind(view);
            case 1:
                return view.screenWidth - Scheduler.dpToPx(214.0F);
            default:
                // Integer division, so an odd height rounds down; for example, 1921 gives 960.
                return view.screenHeight / 2;
        }
    }
}
