package app.joystick.listeners;

import ads.TaskAdapter;
import app.ads9.AdHandle;
import listeners.JoystickLoadCallback;

/**
 * Preload of AppConfig.deliveryKey: the loaded ad stays in its slot for the next show; a failure is dropped.
 */
public final class DeliveryListener implements JoystickLoadCallback {
    @Override
    public void onLoaded(AdHandle ad) {
    }

    @Override
    public void onError(TaskAdapter result) {
    }
}
