/*
 * The two display states of the joystick: collapsed or expanded.
 */
package joystick;

public enum JoystickState {
    COLLAPSED,
    EXPANDED
}
