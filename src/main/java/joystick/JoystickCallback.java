package joystick;

/** Carries the joystick screen to the favorite callbacks. */
public final class JoystickCallback {
    public final Object activity;

    public JoystickCallback(Object activity) {
        this.activity = activity;
    }
}
