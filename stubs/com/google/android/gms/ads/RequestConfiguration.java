// Stand-in for Google Mobile Ads (RequestConfiguration)
package com.google.android.gms.ads;

/**
 * Exposes public fields, unlike the Mobile Ads class, which offers getters instead.
 */
public final class RequestConfiguration {
    public final int tagForChildDirectedTreatment;
    public final String maxAdContentRating;

    RequestConfiguration(int tag, String rating) {
        this.tagForChildDirectedTreatment = tag;
        this.maxAdContentRating = rating;
    }

    public static final class Builder {
        private int tag = -1;
        private String rating;

        public Builder setTagForChildDirectedTreatment(int tag) { this.tag = tag; return this; }
        public Builder setMaxAdContentRating(String rating) { this.rating = rating; return this; }
        public RequestConfiguration build() { return new RequestConfiguration(tag, rating); }
    }
}
