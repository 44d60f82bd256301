/*
 * Mutable record for one product. It holds identifiers, display text, a refresh time, a
 * purchasable flag, and a map from keys to lists of PriceDetails. toLocalString builds one flat
 * string: it appends each field in a fixed order, with an AdLog.decode separator after each, and
 * ends with the price map, each entry rendered through PriceFormatter.
 */
package com.billing.pay.db;

import pay.core.util.StringGuard;

import codec.AdLog;

import java.util.List;
import java.util.Map;

public final class AugmentedSkuDetails {
    public static final Companion Companion = new Companion();
    public String description;
    public String name;
    /**
     * Stored and printed as a raw long; no unit or clock is applied in this class.
     */
    public long refreshTime;
    public String title;
    public String type;

    public String productId;

    /**
     * A new instance starts as purchasable until setCanPurchase changes it.
     */
    public boolean canPurchase = true;
    /**
     * Null means no prices; toLocalString then appends the text null for this part.
     */
    public Map<String, ? extends List<PriceDetails>> mPrices = null;

    public static final class Companion {
    }

    /**
     * Field order is productId, canPurchase, type, title, description, name, refreshTime, then
     * prices. Any code that splits the string depends on this order and on the separators, and
     * null string fields appear as the text null.
     */
    public final String toLocalString() {
        String str;
        StringBuilder sb = new StringBuilder();
        sb.append(this.productId);
        StringGuard.INSTANCE.getClass();
        sb.append(AdLog.decode(new byte[0], new byte[]{}));
        sb.append(this.canPurchase);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.type);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.title);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.description);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.name);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.refreshTime);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        Map<String, ? extends List<PriceDetails>> map = this.mPrices;
        if (map == null) {
            str = null;
        } else {
            // Limit -1 joins every entry with an empty prefix and postfix, so the truncation
            // marker is never used; a map with two keys gives two PriceFormatter strings joined by
            // the separator.
            str = kotlin.collections.CollectionsKt.joinToString(map.entrySet(),
                AdLog.decode(new byte[]{}, new byte[]{}),
                "", "", -1, "...",
                PriceFormatter.instance);
        }
        sb.append(str);
        return sb.toString();
    }

    public final boolean getCanPurchase() {
        return this.canPurchase;
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * The cast only changes the declared type: the same map object is returned, so changes made
     * through it show up in this record.
     */
    public final Map<String, List<PriceDetails>> getMPrices() {
        return (Map<String, List<PriceDetails>>) this.mPrices;
    }

    public final String getName() {
        return this.name;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final long getRefreshTime() {
        return this.refreshTime;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCanPurchase(boolean canPurchase) {
        this.canPurchase = canPurchase;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final void setMPrices(Map<String, ? extends List<PriceDetails>> map) {
        this.mPrices = map;
    }

    public final void setName(String str) {
        this.name = str;
    }

    public final void setProductId(String str) {
        this.productId = str;
    }

    public final void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setType(String str) {
        this.type = str;
    }
}
