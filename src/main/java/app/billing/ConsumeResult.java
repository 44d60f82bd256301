/*
 * Immutable pair of a billing result and an optional purchase token, with value-style equals,
 * hashCode and toString. BillingResult has no equals override of its own, so two ConsumeResults
 * compare equal only when they share the same BillingResult instance and have equal tokens.
 */
package app.billing;

public final class ConsumeResult {
    public final BillingResult billingResult;
    public final String purchaseToken;

    /**
     * The token comes first and may be null; a null billingResult throws at once.
     */
    public ConsumeResult(String str, BillingResult billingResult2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(billingResult2, "billingResult");
        this.billingResult = billingResult2;
        this.purchaseToken = str;
    }

    /**
     * Compares the billing results and then the tokens with a null-safe check, so two null tokens
     * count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsumeResult)) {
            return false;
        }
        ConsumeResult other = (ConsumeResult) obj;
        BillingResult otherResult = other.billingResult;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.billingResult, otherResult)) {
            return false;
        }
         Object obj2 = this.purchaseToken;
          Object obj3 = other.purchaseToken;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(obj2, obj3)) {
            return false;
        }
        return true;
    }

    /**
     * Computes 31 times the billing result's hash plus the token's hash, with 0 for a null token,
     * which keeps it in step with equals.
     */
    public final int hashCode() {
        int hashCode = this.billingResult.hashCode() * 31;
        String str = this.purchaseToken;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ConsumeResult(billingResult=");
        sb.append(this.billingResult);
        sb.append(", purchaseToken=");
        sb.append(this.purchaseToken);
        sb.append(")");
        return sb.toString();
    }
}
