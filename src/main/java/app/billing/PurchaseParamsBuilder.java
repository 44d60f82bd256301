/*
 * Mutable holder for purchase parameters. Its static factory returns a PurchaseFlowBuilder, not an
 * instance of this class, preset with UpdateOptions whose mode is 0 and whose enabled flag is
 * true.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;

import subscriptions.UpdateOptions;

public final class PurchaseParamsBuilder {
    public BillingResultBuilder billingResult;
    public String accountId;
    public ArrayList productList;
    public String obfuscatedProfileId;
    public zzai skuDetailsList;
    public boolean enabled;

    public static PurchaseFlowBuilder newBuilder() {
        PurchaseFlowBuilder builder = new PurchaseFlowBuilder();
        UpdateOptions options = new UpdateOptions();
        options.mode = 0;
        options.enabled = true;
        builder.updateOptions = options;
        return builder;
    }
}
