/*
 * One pricing phase read from a JSON object into final fields, with no further parsing or
 * validation.
 */
package app.billing;

import org.json.JSONObject;

public final class PricingPhase {
       public final String billingPeriod;
        public final String priceCurrencyCode;
        public final String formattedPrice;
        public final long priceAmountMicros;
        public final int recurrenceMode;
        public final int billingCycleCount;

        /**
         * The opt getters return "" for missing string keys and 0 for missing numeric keys, so an
         * absent field cannot be told apart from an explicit empty or zero value.
         */
        public PricingPhase(JSONObject jSONObject) {
         this.billingPeriod = jSONObject.optString("billingPeriod");
         this.priceCurrencyCode = jSONObject.optString("priceCurrencyCode");
         this.formattedPrice = jSONObject.optString("formattedPrice");
         this.priceAmountMicros = jSONObject.optLong("priceAmountMicros");
        this.recurrenceMode = jSONObject.optInt("recurrenceMode");
        this.billingCycleCount = jSONObject.optInt("billingCycleCount");
        }
    }
