/*
 * Background task that reloads the saved location into MyForegroundService.currentLocation and
 * redraws the mock notification from it, keeping the current mockRunning flag.
 */
package location.changer.fake.gps.spoof.emulator.service;

import android.content.Context;

import app.glide.Scheduler;
import app.rx.observers.ObserverWrapper;

import notification.MockNotificationData;

import tasks.DatabaseTask;

public final class LocationRefreshCallback implements DatabaseTask {
    public final Context context;

    public LocationRefreshCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void execute(ObserverWrapper wrapper) {
        MyForegroundService.currentLocation = Scheduler.loadSavedLocation(context);
        MockNotificationData notificationData = new MockNotificationData(MyForegroundService.mockRunning, MyForegroundService.currentLocation.getId(),
                MyForegroundService.currentLocation.getLatitude(), MyForegroundService.currentLocation.getLongitude(), MyForegroundService.currentLocation.getAddress());
        // notificationBuilder must be set; the REFRESH_NOTIFICATION handler schedules this task
        // only when it is non-null.
        MyForegroundService.notificationBuilder.updateNotification(context, MyForegroundService.icon, notificationData);
    }
}
