/*
 * BaseAdConfig subclass that passes the slot, visibility and click flags straight to its
 * superclass.
 */
package location.ui.helpers;

import app.ads9.BaseAdConfig;
import slots.AdSlot;

public final class ResultConfig extends BaseAdConfig {

    public ResultConfig(AdSlot adSlot, boolean isVisible, boolean isClicked) {
        super(adSlot, isVisible, isClicked);
    }
}
