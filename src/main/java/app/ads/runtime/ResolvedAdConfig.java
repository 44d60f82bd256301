/*
 * A plain AdSource holder that AdConfigBuilder.build() fills in field by field. Each getter
 * returns one field, but the getter names do not match the field names, so the mapping below
 * matters when changing either side. isFilled(), isExpired() and isMuted() always return false.
 * Only scale and timeoutMs can be changed through the interface, via setVolume and setTimestamp.
 */
package app.ads.runtime;

import app.messaging.LongTimeoutConfig;

import app.ads9.AdSource;
import app.location.TimeoutConfig;
import location.ui.helpers.DefaultDialogConfig;
import state.AdsState;
import app.ads8.SessionState;
import app.banner.NetworkConfig;
import app.adholders.AdHolder;

public final class ResolvedAdConfig implements AdSource {
    public DefaultDialogConfig tracker;
    public TimeoutConfig storage;
    public AdsState network;
    public LongTimeoutConfig primaryLoader;
    public LongTimeoutConfig secondaryLoader;
    public SessionState consentManager;
    public AdHolder eventLogger;
    public NetworkConfig sessionTracker;
    public long timeoutMs;
    public int retryDelayMs;
    public float scale;
    public String baseUrl;
    public int pollIntervalMs;
    public String sdkName;
    public String sdkVersion;
    public String sdkLabel;
    public String sdkRegion;
    public boolean enabled;

    @Override
    public final boolean isReady() {
        // enabled is the builder's flag and defaults to true.
        return this.enabled;
    }

    @Override
    public final DefaultDialogConfig getBid() {
        return this.tracker;
    }

    @Override
    public final long getTimestamp() {
        return this.timeoutMs;
    }

    @Override
    public final int getPriority() {
        // This returns pollIntervalMs, which the builder always sets to 1000.
        return this.pollIntervalMs;
    }

    @Override
    public final float getScore() {
        return this.scale;
    }

    @Override
    public final NetworkConfig getSize() {
        // This returns sessionTracker, a NetworkConfig.
        return this.sessionTracker;
    }

    @Override
    public final boolean isFilled() {
        return false;
    }

    @Override
    public final AdHolder getFormat() {
        return this.eventLogger;
    }

    @Override
    public final SessionState getCampaign() {
        return this.consentManager;
    }

    @Override
    public final String getUrl() {
        return this.baseUrl;
    }

    @Override
    public final AdsState getTarget() {
        return this.network;
    }

    @Override
    public final LongTimeoutConfig getBidder() {
        // This returns secondaryLoader, the LongTimeoutConfig(1) default, while getFallback()
        // below returns primaryLoader.
        return this.secondaryLoader;
    }

    @Override
    public final LongTimeoutConfig getFallback() {
        return this.primaryLoader;
    }

    @Override
    public final String getPlacement() {
        // This returns sdkRegion, which is copied from RemoteConfigLoader.labelD.
        return this.sdkRegion;
    }

    @Override
    public final boolean isExpired() {
        return false;
    }

    @Override
    public final TimeoutConfig getLimit() {
        return this.storage;
    }

    @Override
    public final String getNetwork() {
        return this.sdkName;
    }

    @Override
    public final String getCreative() {
        return this.sdkVersion;
    }

    @Override
    public final int getHeight() {
        // This returns retryDelayMs, which is 3000 unless the builder was given a non-negative
        // value.
        return this.retryDelayMs;
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final void setVolume(float scale) {
        this.scale = scale;
    }

    @Override
    public final void setTimestamp(long timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    @Override
    public final String getLabel() {
        return this.sdkLabel;
    }
}
