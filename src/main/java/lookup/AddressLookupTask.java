/*
 * Database task that turns the bean's coordinates into an address through AddressResolver and
 * passes the result once to the observer it is given.
 */
package lookup;

import app.events.AddressResolver;
import app.rx.observers.ObserverWrapper;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import tasks.DatabaseTask;

/** Emits the address of the bean's place ("" when none is found). */
public final class AddressLookupTask implements DatabaseTask {
    public final AddressResolver resolver;
    public final LocationBean bean;
    public final int kind;

    public AddressLookupTask(AddressResolver resolver, LocationBean bean, int kind) {
        this.resolver = resolver;
        this.bean = bean;
        this.kind = kind;
    }

    @Override
    public void execute(ObserverWrapper emitter) {
        // The coordinates are read when the task runs, not when it is built, so changes to the
        // bean before then are used.
        String address = resolver.getAddress(bean.getLatitude(), bean.getLongitude());
        // Only onNext is called here; completing or failing the stream is left to the caller of
        // execute.
        emitter.onNext(address == null ? "" : address);
    }
}
