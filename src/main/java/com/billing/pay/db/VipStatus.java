/*
 * Mutable record of one completed purchase. It holds the order id, product id, purchase token,
 * purchase time, signature, raw purchase JSON, and an id field. Companion.fromPurchase copies
 * these from a billing-library Purchase, takes the product id from its caller, and fills id from
 * AdLog.decode. toLocalString appends the fields with separators in a fixed order. VIP_ID is set
 * once in the static block at the end of the class.
 */
package com.billing.pay.db;

import pay.core.util.StringGuard;

import com.android.billingclient.api.Purchase;

import codec.AdLog;

public final class VipStatus {
    public static final Companion Companion = new Companion();
    /**
     * Assigned in the static initializer, which runs after Companion is created because static
     * fields initialize in textual order.
     */
    public static final String VIP_ID;

    public String orderId;
    public String productId;
    public String token;
    /**
     * Milliseconds since the epoch, as Purchase.getPurchaseTime reports it.
     */
    public long purchaseTime;
    public String signature;
    /**
     * Unparsed JSON from Purchase.getOriginalJson, kept next to its signature.
     */
    public String originalJson;
    public String id;

    public static final class Companion {

        /**
         * Only purchase is null-checked. productId comes from the caller, not from the Purchase,
         * and may be null.
         */
        public final VipStatus fromPurchase(Purchase purchase, String productId) {
            byte[] bs = {};
            StringGuard.INSTANCE.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchase, AdLog.decode(bs, new byte[]{}));

            VipStatus vipStatus = new VipStatus();
            // id comes from AdLog.decode with no input from the purchase.
            vipStatus.setId(AdLog.decode(new byte[]{}, new byte[]{}));
            vipStatus.setProductId(productId);
            vipStatus.setOrderId(purchase.getOrderId());
            vipStatus.setToken(purchase.getPurchaseToken());
            vipStatus.setPurchaseTime(purchase.getPurchaseTime());
            vipStatus.setSignature(purchase.getSignature());
            vipStatus.setOriginalJson(purchase.getOriginalJson());
            return vipStatus;
        }

    }

    public final String getId() {
        return this.id;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getOriginalJson() {
        return this.originalJson;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final long getPurchaseTime() {
        return this.purchaseTime;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final String getToken() {
        return this.token;
    }

    public final void setId(String str) {
        this.id = str;
    }

    public final void setOrderId(String str) {
        this.orderId = str;
    }

    public final void setOriginalJson(String str) {
        this.originalJson = str;
    }

    public final void setProductId(String str) {
        this.productId = str;
    }

    public final void setPurchaseTime(long purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public final void setSignature(String str) {
        this.signature = str;
    }

    public final void setToken(String str) {
        this.token = str;
    }

    /**
     * Order is id, productId, orderId, token, purchaseTime, signature, originalJson; unlike the
     * other records' toLocalString, a separator also follows the last field.
     */
    public final String toLocalString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.id);
        StringGuard.INSTANCE.getClass();
        sb.append(AdLog.decode(new byte[0], new byte[]{}));
        sb.append(this.productId);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.orderId);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.token);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.purchaseTime);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.signature);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.originalJson);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        return sb.toString();
    }

    static {
        byte[] bs = {};
        StringGuard.INSTANCE.getClass();
        VIP_ID = AdLog.decode(bs, new byte[]{});
    }
}
