package app.billing;

import java.util.ArrayList;

/**
 * Posts billing results to the deferred field, which must be set before either method is called.
 */
public final class DeferredDispatcher {
    public J7.p deferred;

    public void postConsumeResult(String purchaseToken, BillingResult billingResult) {

        y7.l.e(this.deferred, "$deferred");

        y7.l.b(billingResult);
        this.deferred.N(new ConsumeResult(purchaseToken, billingResult));
    }

    public void postPurchasesResult(BillingResult billingResult, ArrayList arrayList) {

        y7.l.e(this.deferred, "$deferred");

        y7.l.b(billingResult);
        this.deferred.N(new BillingListResult(billingResult, arrayList));
    }
}
