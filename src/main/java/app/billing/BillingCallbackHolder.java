package app.billing;

import com.google.android.gms.internal.play_billing.zzhe;

import java.util.ArrayList;
import java.util.List;

/** Holds the billing listener and the log events of its calls. */
public final class BillingCallbackHolder {
    public final Dispatcher dispatcher = new Dispatcher();
    public final List<zzhe> events = new ArrayList<>();

    public void report(zzhe event) {
        events.add(event);
    }

    public static final class Dispatcher {
        public Object holder;
    }
}
