/*
 * A timer tick that calls MyForegroundService.pushMockLocation on every run, on the Timer's own
 * thread.
 */
package tasks;

import java.util.TimerTask;

import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

public final class PositionTask extends TimerTask {
    @Override
    public void run() {
        MyForegroundService.pushMockLocation();
    }
}
