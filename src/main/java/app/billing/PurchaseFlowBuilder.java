/*
 * Mutable holder for the update options of a purchase flow.
 */
package app.billing;

import subscriptions.UpdateOptions;

public final class PurchaseFlowBuilder {
    public UpdateOptions updateOptions;
}
