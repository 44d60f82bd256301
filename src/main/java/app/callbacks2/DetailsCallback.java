/*
 * Runs as a database task that writes one plan's price, in micros, to preferences under the key
 * chosen by index.
 */
package app.callbacks2;

import app.callbacks.PriceObserver;
import app.rx.observers.ObserverWrapper;
import com.billing.pay.db.PriceDetails;
import prefs.PrefsHelper;
import tasks.DatabaseTask;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

/** Stores a plan's price: index 0 yearly, 1 quarterly, 2 monthly. */
public final class DetailsCallback implements DatabaseTask {
    /**
     * The order must match the index rule. For example, index 2 stores the amount under
     * MONTHLY_AMOUNT_MICRO, which DialogViewHolder reads back. An index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] KEYS = {"YEAR_AMOUNT_MICRO", "QUARTERLY_AMOUNT_MICRO", "MONTHLY_AMOUNT_MICRO"};

    public final PriceObserver observer;
    public final PriceDetails details;
    public final int index;

    public DetailsCallback(PriceObserver observer, PriceDetails details, int index) {
        this.observer = observer;
        this.details = details;
        this.index = index;
    }

    @Override
    public void execute(ObserverWrapper emitter) {
        PrefsHelper.putLong(MyApplication.instance, KEYS[index], details.getAmountMicros());
    }
}
