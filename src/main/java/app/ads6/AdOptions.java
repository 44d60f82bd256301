package app.ads6;

import android.app.Dialog;

import app.ads9.DialogAd;
import slots.AdSlot;

/** An app-open show request: slot, unit id, optional loading dialog, its time, mode and immersive flag. */
public final class AdOptions extends DialogAd {
    public AdOptions(AdSlot slot, String adUnitId, Dialog dialog, long delay, int mode, boolean immersive, int priority) {
        super(slot, adUnitId, dialog, delay, mode, immersive, priority, false);
    }
}
