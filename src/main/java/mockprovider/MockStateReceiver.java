/*
 * Receiver that copies the service's static mockRunning flag into the activity and then redraws
 * its start button.
 */
package mockprovider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;

/**
 * Brings the map screen's start/stop state in line with the mock service.
 */
public final class MockStateReceiver extends BroadcastReceiver {
    public final MockLocationActivity activity;
    public final int kind;

    public MockStateReceiver(MockLocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are not read; the static flag alone gives the state.
        activity.mocking = MyForegroundService.mockRunning;
        // Runs after the assignment, so the button shows the value just copied.
        activity.updateStartButton();
    }
}
