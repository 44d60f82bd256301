/*
 * Mutable builder whose build copies the current code and message into a new BillingResult, so one
 * builder can produce several independent results.
 */
package app.billing;

public final class BillingResultBuilder {

    public int responseCode;

    public String debugMessage;

    public BillingResult build() {
        BillingResult result = new BillingResult();
        result.responseCode = this.responseCode;
        result.debugMessage = this.debugMessage;
        return result;
    }
}
