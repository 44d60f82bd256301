package app.billing;

import com.google.android.gms.internal.play_billing.zzhe;

import java.util.ArrayList;
import java.util.List;

/** A billing call waiting on the store connection; told the result when the connection fails. */
public abstract class BillingFlow {
    public final Client client = new Client();

    public abstract void onResult(BillingResult result);

    public static final class Client {
        public int connectionState;
        public Object service;
        public final List<zzhe> events = new ArrayList<>();

        public void recordEvent(zzhe event) {
            events.add(event);
        }
    }
}
