/*
 * Describes one ad source through read accessors for its url, creative, network, placement, size,
 * bid, timing and state, plus setters for the timestamp and volume. UrlFilter reads the url to
 * decide whether a request may go out, and PendingAdRequest keeps a list of these sources.
 */
package app.ads9;

import app.banner.NetworkConfig;
import location.ui.helpers.DefaultDialogConfig;
import app.adholders.AdHolder;
import app.messaging.LongTimeoutConfig;
import app.ads8.SessionState;
import state.AdsState;
import app.location.TimeoutConfig;

public interface AdSource {
    /**
     * UrlFilter.allowsRequest uses this value as a Firebase Remote Config key whenever
     * AdConfig.isValid accepts it.
     */
    String getUrl();
    boolean isReady();
    String getCreative();
    AdHolder getFormat();
    int getPriority();
    long getTimestamp();
    DefaultDialogConfig getBid();
    String getNetwork();
    boolean isFilled();
    NetworkConfig getSize();
    void setTimestamp(long timestamp);
    String getLabel();
    LongTimeoutConfig getFallback();
    float getScore();
    TimeoutConfig getLimit();
    boolean isMuted();
    String getPlacement();
    void setVolume(float volume);
    int getHeight();
    boolean isExpired();
    LongTimeoutConfig getBidder();
    SessionState getCampaign();
    AdsState getTarget();
}
