/*
 * Runs with a message handler whose data must be an ActivityActionRunnable; through it the
 * runnable reaches the map screen and that screen's chosen location. The screen's state is updated
 * on the calling thread, while the history write is scheduled on the io scheduler. The state set
 * here covers the mocking flag, the start button and the mock marker, and one analytics event
 * records the switch.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;

import app.analytics.Analytics;
import app.geo.Coordinate;
import app.joystick.listeners.ActivityActionRunnable;
import app.messaging.MessageHandler;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import location.changer.fake.gps.spoof.emulator.service.MyForegroundService;
import location.changer.fake.gps.spoof.emulator.sql.MockDatabase;
import schedulers.SchedulerProvider;

/**
 * Once the place is saved: starts the mock service, shows the mocking state and keeps the place in
 * the mock history.
 */
public final class MockActivityRunnable implements Runnable {
    public final MessageHandler handler;
    public final int kind;

    public MockActivityRunnable(MessageHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The cast fails if the handler's data is anything else.
        MockLocationActivity act = ((ActivityActionRunnable) handler.data).activity;
        LocationBean bean = act.location;
        ContextCompat.startForegroundService(act, new Intent(act, MyForegroundService.class));
        act.mocking = true;
        act.updateStartButton();
        act.showMockMarker(new LatLng(bean.getLatitude(), bean.getLongitude()));
        Analytics.logEvent("fake_gps_function_on_or_off", "on");
        SchedulerProvider.IO.scheduleDirect(() -> {
            // The history store is created on the io thread the first time it is needed.
            if (act.locationStore == null) {
                act.mockDatabase = MockDatabase.getInstance(act);
                act.locationStore = act.mockDatabase.historyDao();
            }
            // Deleting the same coordinates and address before inserting leaves a single history
            // row for this place.
            act.locationStore.deleteByLocation(bean.getLatitude(), bean.getLongitude(), bean.getAddress());
            act.locationStore.insertHistory(new Coordinate(bean.getLatitude(), bean.getLongitude(), bean.getAddress()));
        });
    }
}
