/*
 * Mutable price record for one product offer. It holds display price, amount in micros, currency,
 * billing period, recurrence mode, cycle count, offer identifiers and tags.
 * Companion.fromSkuDetails fills it from a billing-library SkuDetails: price and amount come from
 * the regular price, while period and cycle count come from the introductory price fields. It
 * stores recurrenceMode -1 and sets offer tags to null. toLocalString writes every field in a
 * fixed order with AdLog.decode separators and ends with the serialized offer tags.
 */
package com.billing.pay.db;

import pay.core.util.StringGuard;
import pay.core.util.convert.ListSerializer;

import codec.AdLog;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public final class PriceDetails {
    public static final Companion Companion = new Companion();
    /**
     * Price in millionths of the currency unit, as SkuDetails.getPriceAmountMicros reports it; for
     * example 1990000 means 1.99.
     */
    private long amountMicros;
    /**
     * For records built by fromSkuDetails, this is the introductory cycle count.
     */
    private int billingCycleCount;
    private String productId;
    /**
     * Formatted price text ready for display, copied from SkuDetails.getPrice.
     */
    private String price;
    private String currencyCode;
    private String billingPeriod;
    /**
     * fromSkuDetails stores -1; any other value comes only through setRecurrenceMode.
     */
    private int recurrenceMode;
    /**
     * offerToken, offerId and basePlanId are filled only through their setters, so fromSkuDetails
     * leaves them null.
     */
    private String offerToken;
    private String offerId;
    private String basePlanId;
    /**
     * Null after fromSkuDetails, which makes toLocalString end with empty text.
     */
    private List<String> offerTags;

    public static final class Companion {

        /**
         * checkNotNullParameter throws at once on a null skuDetails, before any record is built.
         */
        public final PriceDetails fromSkuDetails(SkuDetails skuDetails) {
            byte[] bs = {};
            StringGuard.INSTANCE.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(skuDetails, AdLog.decode(bs, new byte[]{}));
            PriceDetails priceDetails = new PriceDetails();

            priceDetails.setPrice(skuDetails.getPrice());
            priceDetails.setAmountMicros(skuDetails.getPriceAmountMicros());
            priceDetails.setCurrencyCode(skuDetails.getPriceCurrencyCode());
            // Period and cycle count come from the introductory price, not the regular price
            // copied above.
            priceDetails.setBillingPeriod(skuDetails.getIntroductoryPricePeriod());
            priceDetails.setRecurrenceMode(-1);
            priceDetails.setBillingCycleCount(skuDetails.getIntroductoryPriceCycles());
            priceDetails.setProductId(skuDetails.getSku());
            // Tags are set to null on purpose; toLocalString turns a null list into an empty tail.
            priceDetails.setOfferTags(null);
            return priceDetails;
        }
    }

    public final long getAmountMicros() {
        return this.amountMicros;
    }

    public final String getBasePlanId() {
        return this.basePlanId;
    }

    public final int getBillingCycleCount() {
        return this.billingCycleCount;
    }

    public final String getBillingPeriod() {
        return this.billingPeriod;
    }

    public final String getCurrencyCode() {
        return this.currencyCode;
    }

    public final String getOfferId() {
        return this.offerId;
    }

    public final List<String> getOfferTags() {
        return this.offerTags;
    }

    public final String getOfferToken() {
        return this.offerToken;
    }

    public final String getPrice() {
        return this.price;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final int getRecurrenceMode() {
        return this.recurrenceMode;
    }

    public final void setAmountMicros(long amountMicros) {
        this.amountMicros = amountMicros;
    }

    public final void setBasePlanId(String str) {
        this.basePlanId = str;
    }

    public final void setBillingCycleCount(int billingCycleCount) {
        this.billingCycleCount = billingCycleCount;
    }

    public final void setBillingPeriod(String str) {
        this.billingPeriod = str;
    }

    public final void setCurrencyCode(String str) {
        this.currencyCode = str;
    }

    public final void setOfferId(String str) {
        this.offerId = str;
    }

    public final void setOfferTags(List<String> list) {
        this.offerTags = list;
    }

    public final void setOfferToken(String str) {
        this.offerToken = str;
    }

    public final void setPrice(String str) {
        this.price = str;
    }

    public final void setProductId(String str) {
        this.productId = str;
    }

    public final void setRecurrenceMode(int recurrenceMode) {
        this.recurrenceMode = recurrenceMode;
    }

    /**
     * Order is price, amountMicros, currencyCode, billingPeriod, recurrenceMode,
     * billingCycleCount, offerToken, productId, offerId, basePlanId, then tags. Each field is
     * followed by a separator, and null strings appear as the text null.
     */
    public final String toLocalString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.price);
        StringGuard.INSTANCE.getClass();
        sb.append(AdLog.decode(new byte[0], new byte[]{}));
        sb.append(this.amountMicros);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.currencyCode);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.billingPeriod);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.recurrenceMode);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.billingCycleCount);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.offerToken);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.productId);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.offerId);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        sb.append(this.basePlanId);
        sb.append(AdLog.decode(new byte[0], new byte[0]));
        String s;
        try {
            ListSerializer formatter = ListSerializer.INSTANCE;
            List<String> list = this.offerTags;
            // checkNotNull throws on null tags; the catch below turns that, or any ListSerializer
            // failure, into an empty string after printing the stack trace, so the record from
            // fromSkuDetails still formats.
            kotlin.jvm.internal.Intrinsics.checkNotNull(list);
            s = formatter.serialize(list);
        } catch (Exception e) {
            e.printStackTrace();
            s = "";
        }
        sb.append(s);
        return sb.toString();
    }

}
