/*
 * Turns a stick offset into a new mock position. The (dx, dy) direction is normalised to length 1
 * and scaled by the current speed in metres. That metre offset is converted to degrees and written
 * to the static JoystickService.position. The heading goes into joystickSpeed.
 */
package tasks;

import com.google.android.gms.maps.model.LatLng;

import joystick.MovingListener;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;

/** Moves the joystick position one step of the chosen speed (metres) in the stick's direction. */
public final class JoystickMovingListener implements MovingListener {
    public final JoystickService service;

    public JoystickMovingListener(JoystickService service) {
        this.service = service;
    }

    @Override
    public void onMove(int dx, int dy) {
        LatLng position = JoystickService.position;
        // With no position yet there is nothing to move. With a centred stick the length would be
        // 0, and the division below would give NaN.
        if (position == null || (dx == 0 && dy == 0)) {
            return;
        }
        double length = Math.hypot(dx, dy);
        double metres = JoystickService.joystickView.getMCurrentSpeed();
        // Screen y grows downward, so a negative dy points north.
        double north = -dy / length * metres;
        double east = dx / length * metres;
        double lat = position.latitude + north / 111320.0;
        // A degree of longitude shrinks with cos(latitude). For example, at 60° the divisor is
        // 55660, so 10 m east adds about 0.00018°.
        double lng = position.longitude + east / (111320.0 * Math.cos(Math.toRadians(position.latitude)));
        JoystickService.position = new LatLng(lat, lng);
        // atan2(east, north) gives a compass bearing: a stick pushed straight up gives 0°, and a
        // stick pushed right gives 90°.
        JoystickService.joystickSpeed = (float) Math.toDegrees(Math.atan2(east, north));
    }
}
