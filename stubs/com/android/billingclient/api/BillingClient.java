// Stand-in for Play Billing's BillingClient: answers unpaid (every product asked for is listed, no purchases, a purchase flow ends cancelled).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.billing.BillingClientStateListener;
import app.billing.BillingResult;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    /** Only a test's own call adds here. */
    public static final List<Purchase> recordedPurchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    static BillingResult result(int code) {
        BillingResult r = BillingResult.newBuilder().build();
        r.responseCode = code;
        return r;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Connects to no service: marks the client ready and posts OK at once, unlike Play Billing.
     */
    public void startConnection(BillingClientStateListener l) {
        ready = true;
        main.post(() -> l.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    /**
     * Lists every requested SKU, where Play Billing returns only products the store knows.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            list.add(new SkuDetails(sku, params.getSkuType()));
        }
        main.post(() -> l.onSkuDetailsResponse(result(BillingResponseCode.OK), list));
    }

    public void queryPurchasesAsync(String type, PurchasesResponseListener l) {
        List<Purchase> list = new ArrayList<>(recordedPurchases);
        main.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK), list));
    }

    /**
     * Opens no purchase screen; answers USER_CANCELED unless a recorded purchase matches the SKU.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<Purchase> bought = new ArrayList<>();
        for (Purchase p : recordedPurchases) {
            if (p.getSkus().contains(params.skuDetails.getSku())) {
                bought.add(p);
            }
        }
        main.post(() -> listener.onPurchasesUpdated(result(bought.isEmpty() ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK), bought.isEmpty() ? null : bought));
        return result(BillingResponseCode.OK);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener l) {
            listener = l;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
