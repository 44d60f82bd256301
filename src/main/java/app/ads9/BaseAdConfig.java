/*
 * Sets the inherited slot and the visible and clicked flags at construction; enabled keeps its
 * default of false.
 */
package app.ads9;

import slots.AdSlot;

public abstract class BaseAdConfig extends AdStateFlags {
    public BaseAdConfig(AdSlot context, boolean isVisible, boolean isClicked) {
        this.slot = context;
        this.visible = isVisible;
        this.clicked = isClicked;
    }
}
