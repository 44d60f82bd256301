/*
 * Binds a Dialog to an ad placement with a duration, style and cancel flag, all fixed at
 * construction.
 */
package app.ads9;

import android.app.Dialog;
import slots.AdSlot;

public abstract class DialogAd extends AdPlacement {
    public final Dialog dialog;
    public final long durationMillis;
    public final int style;
    public final boolean cancelable;

    /**
     * Copies every argument into a field: context goes to the inherited slot and placementName to
     * the inherited options, and priority and loaded replace AdPlacement's defaults of 1 and
     * false.
     */
    public DialogAd(AdSlot context, String placementName, Dialog dialog, long durationMillis, int style, boolean cancelable, int priority, boolean loaded) {
        this.slot = context;
        this.options = placementName;
        this.dialog = dialog;
        this.durationMillis = durationMillis;
        this.style = style;
        this.cancelable = cancelable;
        this.priority = priority;
        this.loaded = loaded;
    }
}
