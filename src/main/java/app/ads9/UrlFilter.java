/*
 * Decides whether a request for an AdSource is allowed by reading a Firebase Remote Config boolean
 * keyed by the source's url.
 */
package app.ads9;

import config.AdConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public abstract class UrlFilter {
    public boolean allowed = true;

    /**
     * A null source or a url that AdConfig.isValid rejects leaves allowed unchanged, so the result
     * is the last remote value or the initial true.
     */
    public final boolean allowsRequest(AdSource ad) {
        if (ad != null) {
            String url = ad.getUrl();
            if (AdConfig.isValid(url)) {
                allowed = FirebaseRemoteConfig.getInstance().getBoolean(url);
            }
        }
        return allowed;
    }
}
