package app.ads.slots;

import slots.AdSlot;

/**
 * The ad slots MyApplication hands to the ad configuration.
 */
public final class AdSlots {
    public static final AdSlot timeoutSlot = new AdSlot();
    public static final AdSlot cooldownSlot = new AdSlot();
    public static final AdSlot openAdSlot = new AdSlot();
    public static final AdSlot sessionSlot = new AdSlot();
    public static final AdSlot longTimeoutSlot = new AdSlot();
}
