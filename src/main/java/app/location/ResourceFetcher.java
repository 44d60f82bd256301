/*
 * BaseAdConfig subclass that passes the ad slot and both flags unchanged to its superclass.
 */
package app.location;

import slots.AdSlot;

import app.ads9.BaseAdConfig;

public final class ResourceFetcher extends BaseAdConfig {
	public ResourceFetcher(AdSlot adSlot, boolean flag, boolean otherFlag) {
		super(adSlot, flag, otherFlag);
	}
}
