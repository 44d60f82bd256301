/*
 * A timer tick that asks JoystickService to send the position once a position exists. Before the
 * first position, each tick does nothing.
 */
package tasks;

import java.util.TimerTask;

import location.changer.fake.gps.spoof.emulator.service.JoystickService;

public final class JoystickTimerTask extends TimerTask {
    public final JoystickService service;

    public JoystickTimerTask(JoystickService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (JoystickService.position != null) {
            JoystickService.sendJoystickLocation(service);
        }
    }
}
