/*
 * When the client reports setup OK, this queries subscription and in-app product details and the
 * owned subscriptions. Product details fill two maps: raw SkuDetails by id, used to launch
 * purchases, and AugmentedSkuDetails in arrival order, published to vipManager.skuDetails.
 * Purchase results update owned, the receipt store and the VIP state. purchase keeps a single
 * pending callback, which onPurchasesUpdated answers and then clears, so a product can only be
 * bought once its details have arrived.
 */
package pay.lib.core;

import android.app.Activity;
import android.content.Context;

import app.billing.BillingClientStateListener;
import app.billing.BillingResult;
import app.vip.VipManager;
import app.vip.config.Config;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.billing.pay.db.AugmentedSkuDetails;
import com.billing.pay.db.PriceDetails;
import com.billing.pay.db.VipStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import pay.lib.core.store.SkuStore;

/** Talks to the billing client: products with prices, purchases, the purchase flow. */
public final class Callbacks implements BillingClientStateListener, PurchasesUpdatedListener {
    public final BillingClient client;
    private final SkuStore skuStore;
    private final VipManager vipManager;
    /**
     * Filled only by querySkus, so purchase finds a product only after its details query has
     * succeeded.
     */
    private final Map<String, SkuDetails> details = new HashMap<>();
    /**
     * Insertion order decides the order of the published list. Querying the same id again replaces
     * the value but keeps its place.
     */
    private final Map<String, AugmentedSkuDetails> products = new LinkedHashMap<>();
    /**
     * queryPurchases resets it, but onPurchasesUpdated only appends to it.
     */
    private final List<String> owned = new ArrayList<>();
    /**
     * Holds one waiting callback. A later purchase call replaces it before the first result
     * arrives.
     */
    private Consumer<Boolean> pending;

    public Callbacks(Context context, SkuStore skuStore, VipManager vipManager, Config config) {
        this.skuStore = skuStore;
        this.vipManager = vipManager;
        // The billing library requires enablePendingPurchases before build. Registering this as
        // listener sends purchase results to onPurchasesUpdated.
        this.client = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // On failure nothing is queried, and this method makes no retry.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // Both queries are asynchronous, so their results can arrive in either order.
        querySkus(BillingClient.SkuType.SUBS, skuStore.subsSkus());
        querySkus(BillingClient.SkuType.INAPP, skuStore.inAppSkus());
        queryPurchases();
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    private void querySkus(String type, List<String> skus) {
        // An empty id list makes no request at all.
        if (skus.isEmpty()) {
            return;
        }
        client.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build(), (result, list) -> {
            // A failed or empty answer leaves the products already held untouched.
            if (result.responseCode != BillingClient.BillingResponseCode.OK || list == null) {
                return;
            }
            for (SkuDetails skuDetails : list) {
                details.put(skuDetails.getSku(), skuDetails);
                AugmentedSkuDetails product = new AugmentedSkuDetails();
                product.setProductId(skuDetails.getSku());
                product.setType(skuDetails.getType());
                product.setRefreshTime(System.currentTimeMillis());
                // Each product gets one price entry, keyed by its own id.
                product.setMPrices(Collections.singletonMap(skuDetails.getSku(), Collections.singletonList(PriceDetails.Companion.fromSkuDetails(skuDetails))));
                products.put(skuDetails.getSku(), product);
            }
            // Publishes a fresh copy of everything gathered so far, so after both answers the list
            // holds both types.
            vipManager.skuDetails.setValue(new ArrayList<>(products.values()));
        });
    }

    public void queryPurchases() {
        // Only subscriptions are asked for here; in-app purchases reach owned only through
        // onPurchasesUpdated.
        client.queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, list) -> {
            if (result.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                // Cleared only on success, so a failed query keeps the previous list.
                owned.clear();
                addPurchases(list);
            }
        });
    }

    private void addPurchases(List<Purchase> list) {
        for (Purchase purchase : list) {
            // Only the first product id of each purchase is counted.
            String productId = purchase.getSkus().get(0);
            owned.add(productId);
            // The store ends up holding the receipt of the last purchase in the list.
            vipManager.receiptChecker.store.vipStatus = VipStatus.Companion.fromPurchase(purchase, productId);
        }
        // Runs even for an empty list. Example: queryPurchases returns none, owned is emptied, and
        // update turns the VIP flag off.
        vipManager.stateLazy.getValue().update(owned);
    }

    /** Starts the purchase of a listed product; done gets whether it was bought. */
    public void purchase(Activity activity, String productId, Consumer<Boolean> done) {
        SkuDetails skuDetails = details.get(productId);
        // A product whose details have not arrived is answered false at once, without starting a
        // flow.
        if (skuDetails == null) {
            done.accept(false);
            return;
        }
        pending = done;
        client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Cancels and errors count as not bought, and only OK results add purchases.
        boolean bought = billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null;
        if (bought) {
            addPurchases(purchases);
        }
        if (pending != null) {
            pending.accept(bought);
            // Cleared after one answer, so each callback fires at most once.
            pending = null;
        }
    }
}
