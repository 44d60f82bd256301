/*
 * Builds an AdSource by creating a default for each collaborator the caller left null and copying
 * every setting into a new ResolvedAdConfig. Callers assign the public fields first and then call
 * build(). build() stores the defaults it creates back into the builder, so a second call reuses
 * those same instances and returns a second config that shares them. Type 0 and all other types
 * differ only in one respect: for non-zero types, a freshly made AdsState gets AdActivity added to
 * its excluded activities. A negative retryDelayMs means unset and becomes 3000.
 */
package app.ads.runtime;

import app.messaging.LongTimeoutConfig;

import com.google.android.gms.ads.AdActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import app.ads9.AdSource;
import app.location.TimeoutConfig;
import location.ui.helpers.DefaultDialogConfig;
import state.AdsState;
import app.ads8.SessionState;
import app.banner.NetworkConfig;
import app.adholders.AdHolder;
import app.core2.RemoteConfigLoader;


/**
 * A convenient builder class to build an instance of AdSource
 * We will fill default values for all the unspecified settings
 */
public final class AdConfigBuilder {
    public DefaultDialogConfig tracker;
    public TimeoutConfig storage;
    public AdsState network;
    public LongTimeoutConfig primaryLoader;
    public LongTimeoutConfig secondaryLoader;
    public SessionState consentManager;
    public AdHolder eventLogger;
    public NetworkConfig sessionTracker;
    public final int type;
    /**
     * This value, and the other final RemoteConfigLoader-backed strings, is read once when the
     * builder is constructed, so changes the loader makes later do not reach this builder.
     */
    public final String baseUrl = RemoteConfigLoader.labelB;
    /**
     * Callers may override this 6000 ms default, and build() copies it into the result's
     * timeoutMs.
     */
    public long timeoutMs = 6000;
    /**
     * -1 marks the delay as unset. build() replaces any negative value with 3000 and keeps any
     * value of 0 or more, so 0 stays 0.
     */
    public int retryDelayMs = -1;
    public final int pollIntervalMs = 1000;
    public final String sdkName = RemoteConfigLoader.labelA;
    public final String sdkVersion = RemoteConfigLoader.labelE;
    public final float scale = 1.0f;
    public final String sdkLabel = RemoteConfigLoader.labelC;
    public final String sdkRegion = RemoteConfigLoader.labelD;
    /**
     * This becomes the result's isReady() value.
     */
    public boolean enabled = true;
    public final String label = "";

    /**
     * Every type builds a ResolvedAdConfig, the only AdSource that the ad hosts accept. The switch
     * here has no effect on state.
     */
    public AdConfigBuilder(int type) {
        this.type = type;
        switch (type) {
            case 1:
                break;
        }
    }

    public final AdSource build() {
        switch (this.type) {
            case 0:
                // Each null check fills in a default only where the caller supplied nothing. The
                // default is also written to the builder field, not just to the result.
                if (this.tracker == null) {
                    this.tracker = new DefaultDialogConfig();
                }
                if (this.storage == null) {
                    this.storage = new TimeoutConfig();
                }
                if (this.network == null) {
                    this.network = new AdsState();
                }
                if (this.primaryLoader == null) {
                    // The two loaders are distinct LongTimeoutConfig instances, made with
                    // arguments 0 and 1. The result maps primaryLoader to getFallback() and
                    // secondaryLoader to getBidder().
                    this.primaryLoader = new LongTimeoutConfig(0);
                }
                if (this.secondaryLoader == null) {
                    this.secondaryLoader = new LongTimeoutConfig(1);
                }
                if (this.consentManager == null) {
                    this.consentManager = new SessionState();
                }
                if (this.eventLogger == null) {
                    this.eventLogger = new AdHolder();
                }
                if (this.sessionTracker == null) {
                    this.sessionTracker = new NetworkConfig();
                }
                // Only a negative delay is replaced. Because of this, the copy into the result
                // below never carries a negative retryDelayMs.
                if (this.retryDelayMs < 0) {
                    // XOR-decodes an embedded string whose result is not used
                    byte[] encoded = {-121, 112, -19, -70, -66, -17, 23, -8, -78, 123, -72, -1, -75, -30, 27, -8, -86, 122, -72, -72, -66, -30, 12, -35, -84, 122, -12, -11, -84, -29, 44, -28, -77, 122, -80, -77, -17, -89, 30, -28, -84, 108, -20, -10, -76, -90, 88, -64, -85, 108, -20, -70, -96, -26, 19, -24, -2, 108, -19, -24, -88, -89, 12, -27, -69, 63, -56, -24, -88, -21, 23, -20, -70, 75, -15, -9, -88, -89, 17, -2, -2, 124, -9, -24, -65, -30, 27, -7, -1}
                    ;
                    byte[] key = {-34, 31, -104, -102, -51, -121, 120, -115};
                    int keyIndex = 0;
                    for (int index = 0; index < 89; index++) {
                        // The key index wraps after 8, so the 8-byte key is applied in turn across
                        // all 89 bytes.
                        if (keyIndex >= 8) {
                            keyIndex = 0;
                        }
                        encoded[index] = (byte) (key[keyIndex] ^ encoded[index]);
                        keyIndex++;
                    }
                    new String(encoded, StandardCharsets.UTF_8);
                    // 3000 ms is what ResolvedAdConfig.getHeight() returns when the caller set no
                    // delay.
                    this.retryDelayMs = 3000;
                }
                ResolvedAdConfig ResolvedAdConfig = new ResolvedAdConfig();
                // These preset values are all overwritten by the copies that follow, so the
                // returned object takes every value from the builder.
                ResolvedAdConfig.baseUrl = RemoteConfigLoader.labelB;
                ResolvedAdConfig.timeoutMs = 6000;
                ResolvedAdConfig.storage = null;
                ResolvedAdConfig.tracker = null;
                ResolvedAdConfig.primaryLoader = null;
                ResolvedAdConfig.secondaryLoader = null;
                ResolvedAdConfig.network = null;
                ResolvedAdConfig.consentManager = null;
                ResolvedAdConfig.sessionTracker = null;
                ResolvedAdConfig.eventLogger = null;
                ResolvedAdConfig.retryDelayMs = -1;
                ResolvedAdConfig.pollIntervalMs = 1000;
                ResolvedAdConfig.sdkName = RemoteConfigLoader.labelA;
                ResolvedAdConfig.sdkVersion = RemoteConfigLoader.labelE;
                ResolvedAdConfig.scale = 1.0f;
                String defaultSdkName = RemoteConfigLoader.labelA;
                ResolvedAdConfig.baseUrl = this.baseUrl;
                ResolvedAdConfig.timeoutMs = this.timeoutMs;
                ResolvedAdConfig.storage = this.storage;
                ResolvedAdConfig.tracker = this.tracker;
                ResolvedAdConfig.primaryLoader = this.primaryLoader;
                ResolvedAdConfig.secondaryLoader = this.secondaryLoader;
                ResolvedAdConfig.network = this.network;
                ResolvedAdConfig.consentManager = this.consentManager;
                ResolvedAdConfig.sessionTracker = this.sessionTracker;
                ResolvedAdConfig.eventLogger = this.eventLogger;
                ResolvedAdConfig.retryDelayMs = this.retryDelayMs;
                ResolvedAdConfig.pollIntervalMs = this.pollIntervalMs;
                ResolvedAdConfig.sdkName = this.sdkName;
                ResolvedAdConfig.sdkVersion = this.sdkVersion;
                ResolvedAdConfig.scale = this.scale;
                ResolvedAdConfig.sdkLabel = this.sdkLabel;
                ResolvedAdConfig.sdkRegion = this.sdkRegion;
                // The result's isReady() returns this flag, so a caller setting enabled=false
                // makes the built source report that it is not ready.
                ResolvedAdConfig.enabled = this.enabled;
                return ResolvedAdConfig;
            default:
                if (this.tracker == null) {
                    this.tracker = new DefaultDialogConfig();
                }
                if (this.storage == null) {
                    this.storage = new TimeoutConfig();
                }
                // The AdActivity exclusion is applied only when the builder creates the AdsState
                // itself. An AdsState assigned by the caller is passed through unchanged.
                if (this.network == null) {
                    AdsState adsState = this.network = new AdsState();
                    // Keep AdActivity in the excluded list exactly once
                    Class[] excluded = {AdActivity.class};
                    ArrayList excludedActivities = adsState.excludedActivities;
                    excludedActivities.removeAll(Arrays.asList(excluded));
                    excludedActivities.addAll(Arrays.asList(excluded));
                }
                if (this.primaryLoader == null) {
                    this.primaryLoader = new LongTimeoutConfig(0);
                }
                if (this.secondaryLoader == null) {
                    this.secondaryLoader = new LongTimeoutConfig(1);
                }
                if (this.consentManager == null) {
                    this.consentManager = new SessionState();
                }
                if (this.eventLogger == null) {
                    this.eventLogger = new AdHolder();
                }
                if (this.sessionTracker == null) {
                    this.sessionTracker = new NetworkConfig();
                }
                if (this.retryDelayMs < 0) {
                    // XOR-decodes an embedded string whose result is not used
                    byte[] encodedBytes = {-77, 24, 91, -59, -56, 125, -95, -107, -122, 19, 14, -128, -61, 112, -83, -107, -98, 18, 14, -57, -56, 112, -70, -80, -104, 18, 66, -118, -38, 113, -102, -119, -121, 18, 6, -52, -103, 53, -88, -119, -104, 4, 90, -119, -62, 52, -18, -83, -97, 4, 90, -59, -42, 116, -91, -123, -54, 4, 91, -105, -34, 53, -70, -120, -113, 87, 126, -105, -34, 121, -95, -127, -114, 35, 71, -120, -34, 53, -89, -109, -54, 20, 65, -105, -55, 112, -83, -108, -53}
                    ;
                    byte[] keyBytes = {-22, 119, 46, -27, -69, 21, -50, -32};
                    int keyPosition = 0;
                    for (int position = 0; position < 89; position++) {
                        // The key position restarts at 0 after 8 steps, cycling the 8-byte key
                        // across all 89 bytes.
                        if (keyPosition >= 8) {
                            keyPosition = 0;
                        }
                        encodedBytes[position] = (byte) (keyBytes[keyPosition] ^ encodedBytes[position]);
                        keyPosition++;
                    }
                    new String(encodedBytes, StandardCharsets.UTF_8);
                    // This branch uses the same 3000 ms default as type 0.
                    this.retryDelayMs = 3000;
                }
                // Same copy as the type-0 branch. The branches differ only in the AdActivity
                // exclusion.
                ResolvedAdConfig baseAdController = new ResolvedAdConfig();
                baseAdController.baseUrl = RemoteConfigLoader.labelB;
                baseAdController.timeoutMs = 6000;
                baseAdController.storage = null;
                baseAdController.tracker = null;
                baseAdController.primaryLoader = null;
                baseAdController.secondaryLoader = null;
                baseAdController.network = null;
                baseAdController.consentManager = null;
                baseAdController.sessionTracker = null;
                baseAdController.eventLogger = null;
                baseAdController.retryDelayMs = -1;
                baseAdController.pollIntervalMs = 1000;
                baseAdController.sdkName = RemoteConfigLoader.labelA;
                baseAdController.sdkVersion = RemoteConfigLoader.labelE;
                baseAdController.scale = 1.0f;
                String controllerSdkName = RemoteConfigLoader.labelA;
                baseAdController.baseUrl = this.baseUrl;
                baseAdController.timeoutMs = this.timeoutMs;
                baseAdController.storage = this.storage;
                baseAdController.tracker = this.tracker;
                baseAdController.primaryLoader = this.primaryLoader;
                baseAdController.secondaryLoader = this.secondaryLoader;
                baseAdController.network = this.network;
                baseAdController.consentManager = this.consentManager;
                baseAdController.sessionTracker = this.sessionTracker;
                baseAdController.eventLogger = this.eventLogger;
                baseAdController.retryDelayMs = this.retryDelayMs;
                baseAdController.pollIntervalMs = this.pollIntervalMs;
                baseAdController.sdkName = this.sdkName;
                baseAdController.sdkVersion = this.sdkVersion;
                baseAdController.scale = this.scale;
                baseAdController.sdkLabel = this.sdkLabel;
                baseAdController.sdkRegion = this.sdkRegion;
                // The enabled flag is copied last. The returned object holds the builder's
                // collaborator instances directly, so changes to them through the builder are seen
                // by the config.
                baseAdController.enabled = this.enabled;
                return baseAdController;
        }
    }
}
