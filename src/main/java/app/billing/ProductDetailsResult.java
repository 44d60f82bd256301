/*
 * Immutable pair of a billing result and a product details list, with value-style equals, hashCode
 * and toString.
 */
package app.billing;

import java.util.ArrayList;

public final class ProductDetailsResult {
        public final BillingResult billingResult;
        public final ArrayList productDetailsList;

        /**
         * Only billingResult is null-checked; a null list is stored as given, and equals and
         * hashCode then throw because they call methods on it.
         */
        public ProductDetailsResult(BillingResult billingResult2, ArrayList arrayList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult2, "billingResult");
            this.billingResult = billingResult2;
            this.productDetailsList = arrayList;
        }

        /**
         * Equal when the billing results match through areEqual and the lists are equal element by
         * element.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ProductDetailsResult)) {
                return false;
            }
            ProductDetailsResult other = (ProductDetailsResult) obj;
            BillingResult otherResult = other.billingResult;
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.billingResult, otherResult)) {
                return false;
            }
            if (!this.productDetailsList.equals(other.productDetailsList)) {
                return false;
            }
            return true;
        }

        /**
         * Adds the list's hash to 31 times the billing result's hash, the same scheme as the other
         * result classes.
         */
        public final int hashCode() {
            return this.productDetailsList.hashCode() + (this.billingResult.hashCode() * 31);
        }

        public final String toString() {
            return "ProductDetailsResult(billingResult=" + this.billingResult + ", productDetailsList=" + this.productDetailsList + ")";
        }
    }
