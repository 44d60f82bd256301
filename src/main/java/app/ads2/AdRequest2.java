/*
 * Adds no behavior to BaseAdConfig and only forwards the slot, the manual-show flag and the reload
 * flag.
 */
package app.ads2;

import app.ads9.BaseAdConfig;
import slots.AdSlot;

/** An app-open load request. */
public final class AdRequest2 extends BaseAdConfig {
    public AdRequest2(AdSlot slot, boolean manualShow, boolean reload) {
        super(slot, manualShow, reload);
    }
}
