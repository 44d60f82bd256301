/*
 * Immutable pair of a billing result and a purchase list, with value-style equals, hashCode and
 * toString.
 */
package app.billing;

import java.util.AbstractCollection;
import java.util.List;

public final class PurchasesResult {

    public final BillingResult billingResult;
    public final AbstractCollection purchasesList;

    /**
     * Casts the stored collection back to List, which succeeds because the constructor accepted it
     * as a List.
     */
    public final List getPurchasesList() {
        return (List) this.purchasesList;
    }

    /**
     * Both arguments must be non-null, and the list must extend AbstractCollection: an ArrayList
     * passes the cast, while a List that does not extend it throws ClassCastException.
     */
    public PurchasesResult(BillingResult billingResult2, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult2, "billingResult");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "purchasesList");
        this.billingResult = billingResult2;
        this.purchasesList = (AbstractCollection) list;
    }

    /**
     * Equal when both the billing results and the purchase lists are equal through null-safe
     * areEqual.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchasesResult)) {
            return false;
        }
        PurchasesResult other = (PurchasesResult) obj;
        BillingResult otherResult = other.billingResult;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.billingResult, otherResult)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.purchasesList, other.purchasesList)) {
            return false;
        }
        return true;
    }

    /**
     * Adds the list's hash to 31 times the billing result's hash.
     */
    public final int hashCode() {
        int hashCode = this.billingResult.hashCode() * 31;
        return this.purchasesList.hashCode() + hashCode;
    }

    public final String toString() {
        return "PurchasesResult(billingResult=" + this.billingResult + ", purchasesList=" + this.purchasesList + ")";
    }
}
