/*
 * Shows a new two-button alert on each show call; OK runs primaryAction and the upgrade button
 * runs secondaryAction.
 */
package app.callbacks2;

import android.app.AlertDialog;
import android.content.Context;

import app.helpers.DialogRequest;

/** Joystick unlock choice: watch an ad (primary) or subscribe (secondary). */
public final class ConfirmDialog {
    public final Context context;
    public DialogRequest primaryAction;
    public Runnable secondaryAction;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    /**
     * Both actions must be set before the user presses a button, because neither one is checked
     * for null here.
     */
    public void show() {
        new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, (d, w) -> primaryAction.run())
                .setNegativeButton(location.changer.fake.gps.spoof.emulator.R.string.upgrade, (d, w) -> secondaryAction.run())
                .show();
    }
}
