// Stand-in for Play Billing's Purchase (a purchase record parsed from its JSON).
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class Purchase {
    private final String json;
    private final String signature;
    private final JSONObject data;

    public Purchase(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.data = new JSONObject(json);
    }

    public String getOriginalJson() {
        return json;
    }

    public String getSignature() {
        return signature;
    }

    public String getOrderId() {
        return data.optString("orderId");
    }

    public String getPurchaseToken() {
        return data.optString("purchaseToken");
    }

    public long getPurchaseTime() {
        return data.optLong("purchaseTime");
    }

    /**
     * Reads only productId, ignoring the productIds array that Play Billing also reads.
     */
    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(data.optString("productId"));
        return skus;
    }
}
