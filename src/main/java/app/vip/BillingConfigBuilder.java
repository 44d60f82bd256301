/*
 * Builds a Config around the AdHolder that is set, which is null if none was set.
 */
package app.vip;

import app.vip.config.Config;
import pay.lib.core.model.AdHolder;

public final class BillingConfigBuilder {
    public AdHolder adHolder;

    public Config build() {
        return new Config(adHolder);
    }
}
