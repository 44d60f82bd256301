package app.billing;

import com.google.android.gms.internal.play_billing.zzhe;

/** Builds the billing client's log event for a failed call. */
public final class BillingMessageFactory {
    public static zzhe create(int reason, int operation, BillingResult result) {
        return new zzhe(reason, operation, result.responseCode);
    }
}
