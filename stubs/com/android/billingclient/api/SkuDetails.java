// Stand-in for Play Billing's SkuDetails: a product with a price, as the store lists it.
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }

    public String getPrice() {
        return "$0.99";
    }

    public long getPriceAmountMicros() {
        return 990000L;
    }

    public String getPriceCurrencyCode() {
        return "USD";
    }

    public String getIntroductoryPricePeriod() {
        return "";
    }

    public int getIntroductoryPriceCycles() {
        return 0;
    }
}
