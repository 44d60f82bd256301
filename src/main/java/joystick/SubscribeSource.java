/*
 * Database task that loads the joystick's saved position by handing the emitter to
 * JoystickView.loadLastPosition. service is stored, but execute does not read it.
 */
package joystick;

import app.rx.observers.ObserverWrapper;
import tasks.DatabaseTask;
import location.changer.fake.gps.spoof.emulator.service.JoystickService;
import location.changer.fake.gps.spoof.emulator.view.JoystickView;

public final class SubscribeSource implements DatabaseTask {
    public final JoystickView view;
    public final JoystickService service;

    public SubscribeSource(JoystickView view, JoystickService service) {
        this.view = view;
        this.service = service;
    }

    @Override
    public void execute(ObserverWrapper emitter) {
        JoystickView.loadLastPosition(view, emitter);
    }
}
