/*
 * Immutable wrapper around a single AdHolder.
 */
package app.vip.config;

import pay.lib.core.model.AdHolder;

public final class Config {
    public final AdHolder adHolder;

    public Config(AdHolder adHolder) {
        this.adHolder = adHolder;
    }
}
