/*
 * Resolves the activity's current location to an address and refreshes the location text, either
 * as a background task or as an Rx consumer.
 */
package app.joystick.listeners;

import app.rx.observers.ObserverWrapper;
import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import tasks.DatabaseTask;

/**
 * Looks up the address of the shown place in the background, then shows it.
 */
public final class AddressLoadCallback implements DatabaseTask, Consumer<Object> {
    public final MockLocationActivity activity;

    public AddressLoadCallback(MockLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(ObserverWrapper emitter) {
        MockLocationActivity act = activity;
        // The geocoding call blocks on the task's thread; the text refresh is posted to the UI
        // thread because views may only change there.
        act.location.setAddress(app.glide.Scheduler.getAddressFromLocation(act, act.location.getLatitude(), act.location.getLongitude()));
        act.runOnUiThread(act::refreshLocationText);
    }

    @Override
    public void accept(Object o) {
        activity.refreshLocationText();
    }
}
