/*
 * Ad configuration for a slot plus visible and clicked flags, passed unchanged to BaseAdConfig.
 */
package app.messaging;

import app.ads9.BaseAdConfig;

import slots.AdSlot;

public final class RequestWithFlags extends BaseAdConfig {

    public RequestWithFlags(AdSlot adSlot, boolean isVisible, boolean isClicked) {
        super(adSlot, isVisible, isClicked);
    }
}
