/*
 * Holds a billing response code and a debug message, and renders the code through a helper from
 * the play_billing library when printed.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {

    public int responseCode;


    public String debugMessage;


    /**
     * The builder's message starts as "" instead of null, so a result built without setting a
     * message still prints a string.
     */
    public static BillingResultBuilder newBuilder() {
        BillingResultBuilder b = new BillingResultBuilder();
        b.debugMessage = "";
        return b;
    }

    public final String toString() {
        return "Response Code: " + zzb.zzh(responseCode) + ", Debug Message: " + debugMessage;
    }
}
