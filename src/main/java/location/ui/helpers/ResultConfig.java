package location.ui.helpers;

import app.ads9.BaseAdConfig;
import slots.AdSlot;

public final class ResultConfig extends BaseAdConfig {

    /**
     * Passes every argument straight to BaseAdConfig and adds no state.
     */
    public ResultConfig(AdSlot adSlot, boolean bl1, boolean bl2) {
        super(adSlot, bl1, bl2);
    }
}
