/*
 * Callback contract that reports when billing setup finishes and when the billing service
 * connection is lost.
 */
package app.billing;

public interface BillingClientStateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(BillingResult billingResult);
}
