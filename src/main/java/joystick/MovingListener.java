/*
 * Receives one joystick move as integer x and y steps.
 */
package joystick;

public interface MovingListener {
    void onMove(int dx, int dy);
}
