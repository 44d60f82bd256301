/*
 * Builds a fresh alert with the given message on each show call; only OK runs onConfirm, and
 * cancel just closes the alert.
 */
package app.callbacks2;

import android.app.AlertDialog;
import android.content.Context;

/** Asks before switching between the map mock and the joystick; confirm runs onConfirm. */
public final class JoystickModeDialog {
    public final Context context;
    public final String message;
    public final Runnable onConfirm;
    public int type;

    public JoystickModeDialog(Context context, String message, Runnable onConfirm) {
        this.context = context;
        this.message = message;
        this.onConfirm = onConfirm;
    }

    /**
     * Nothing is kept between calls, so calling show twice stacks two separate dialogs.
     */
    public void show() {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, w) -> onConfirm.run())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
