/*
 * Single-choice dialog over a fixed list of step values. It stores the tapped value and reports it
 * to the callback.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import joystick.ActionSource;

/** Lets the user pick the joystick step in metres. */
public final class SpeedDialog {
    private static final int[] SPEEDS = {2, 5, 10, 20, 50};
    public final Activity activity;
    public ActionSource callback;
    public int speed;

    public SpeedDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        String[] names = new String[SPEEDS.length];
        // Stays at the first row (2 m) when speed matches no entry, for example the initial 0.
        int checked = 0;
        for (int i = 0; i < SPEEDS.length; i++) {
            names[i] = SPEEDS[i] + " m";
            if (SPEEDS[i] == speed) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity).setSingleChoiceItems(names, checked, (dialog, which) -> {
            // which is the tapped row index into the same array the labels came from, so row 2
            // gives 10.
            speed = SPEEDS[which];
            // The callback may be unset, and the new speed is stored either way.
            if (callback != null) {
                callback.onSpeed(speed);
            }
            dialog.dismiss();
        }).show();
    }
}
