package app.billing;

import android.content.BroadcastReceiver;

/** The billing client's receiver for the store's purchase broadcasts. */
public abstract class BillingReceiver extends BroadcastReceiver {
}
