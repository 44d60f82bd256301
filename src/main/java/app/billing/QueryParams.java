/*
 * Reads a NativeAdWrapper's id as the product id and its payload as the plan id, casting both to
 * String.
 */
package app.billing;

public final class QueryParams {
    public final String productId;
    public final String planId;

    public QueryParams(NativeAdWrapper wrapper) {
        this.productId = (String) wrapper.id;
        this.planId = (String) wrapper.payload;
    }
}
