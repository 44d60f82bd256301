// Stand-in for Google Mobile Ads (AdManagerAdRequest)
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;
import java.util.HashMap;
import java.util.Map;

/**
 * setHttpTimeoutMillis drops its value here, while the SDK's builder applies it to the request.
 */
public class AdManagerAdRequest extends AdRequest {
    public final Map<String, String> customTargeting;

    AdManagerAdRequest(Builder builder) {
        customTargeting = new HashMap<>(builder.targeting);
    }

    public static class Builder {
        final Map<String, String> targeting = new HashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            targeting.put(key, value);
            return this;
        }

        public Builder setHttpTimeoutMillis(int millis) {
            return this;
        }

        public AdManagerAdRequest build() {
            return new AdManagerAdRequest(this);
        }
    }
}
