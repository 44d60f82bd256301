/*
 * Completes the CompletableDeferred stored in the public field with either a ConsumeResult or a
 * PurchasesResult. The field must be assigned before either method runs, or the null check throws.
 */
package app.billing;

import java.util.ArrayList;

public final class DeferredDispatcher {
    public kotlinx.coroutines.CompletableDeferred deferred;

    public void postConsumeResult(String purchaseToken, BillingResult billingResult) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.deferred, "$deferred");

        kotlin.jvm.internal.Intrinsics.checkNotNull(billingResult);
        this.deferred.complete(new ConsumeResult(purchaseToken, billingResult));
    }

    /**
     * The list passes to PurchasesResult, which rejects null and needs a list that extends
     * AbstractCollection.
     */
    public void postPurchasesResult(BillingResult billingResult, ArrayList arrayList) {

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.deferred, "$deferred");

        kotlin.jvm.internal.Intrinsics.checkNotNull(billingResult);
        this.deferred.complete(new PurchasesResult(billingResult, arrayList));
    }
}
