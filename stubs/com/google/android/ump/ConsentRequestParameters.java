// Stand-in for UMP consent (ConsentRequestParameters)
package com.google.android.ump;

public final class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(boolean underAge) {
        this.tagForUnderAgeOfConsent = underAge;
    }

    public static final class Builder {
        private boolean underAge;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) { this.underAge = underAge; return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(underAge); }
    }
}
