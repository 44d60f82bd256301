package config;

import slots.AdSlot;

/**
 * The slot preloaded for returning users (DelayedTask, more than 10 starts).
 */
public final class AppConfig {
    public static final AdSlot deliveryKey = new AdSlot();
}
