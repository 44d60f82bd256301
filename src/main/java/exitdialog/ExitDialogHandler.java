package exitdialog;

import android.content.DialogInterface;

/**
 * Passes the dismiss of its dialog on to the listener it holds.
 */
public class ExitDialogHandler {
    public DialogInterface.OnDismissListener listener;

    public static void handleDismiss(ExitDialogHandler handler, DialogInterface dialog) {
        if (handler.listener != null) {
            handler.listener.onDismiss(dialog);
        }
    }
}
