/*
 * Handles dialog dismissal by dispatching on a kind code fixed at construction and casting the
 * single target to the type that kind expects. Kind 0 destroys a privacy web view, and kinds 1 to
 * 4 hand the target and the dialog to other handlers. Kind 5 and the default clear the
 * AdDisplayState flag that DialogShowListener sets on show. The default also drops the state's
 * activity reference.
 */
package app.ui.dialog;

import android.content.DialogInterface;

import exitdialog.ExitDialogHandler;

import com.applovin.impl.h2;
import com.applovin.impl.h_2;

import app.callbacks2.MapStyleDialog;
import app.update.AdDisplayState;

import web.PrivacyWebView;

import java.nio.charset.StandardCharsets;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;
    public final Object target;

    /**
     * The parameters arrive as target first and kind second, the reverse of the field order.
     */
    public DialogDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Object obj = target;
        switch (kind) {
            case 0:
                ((PrivacyWebView) obj).destroy();
                return;
            case 1:
                ExitDialogHandler.handleDismiss((ExitDialogHandler) obj, dialog);
                return;
            case 2:
                h_2.d((h_2) obj, dialog);
                return;
            case 3:
                h2.b((Runnable) obj, dialog);
                return;
            case 4:
                com.applovin.impl.adview.a_2.r((com.applovin.impl.adview.a_2) obj, dialog);
                return;
            case 5: {
                AdDisplayState adDisplayState = (AdDisplayState) obj;
                // Undoes the set(true) made by DialogShowListener kind 3 on show.
                adDisplayState.flag.set(false);
                byte[] data = {};
                byte[] key = {};
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (key[i % 8] ^ data[i]);
                }
                new String(data, StandardCharsets.UTF_8);
                if (adDisplayState.getOwner() != null) {
                    adDisplayState.getOwner().getClass();
                    adDisplayState.getOwner().getClass();
                    return;
                }
                return;
            }
            default: {
                // Here the state is reached through the dialog's displayState field rather than
                // being the target itself.
                AdDisplayState adDisplayState2 = (AdDisplayState) ((MapStyleDialog) obj).displayState;
                adDisplayState2.flag.set(false);
                AdDisplayState adDisplayState3 = AdDisplayState.instance;
                byte[] data = {};
                byte[] key = {};
                for (int i = 0; i < data.length; i++) {
                    data[i] = (byte) (key[i % 8] ^ data[i]);
                }
                new String(data, StandardCharsets.UTF_8);
                if (adDisplayState2.getOwner() != null) {
                    adDisplayState2.getOwner().getClass();
                    adDisplayState2.getOwner().getClass();
                }
                // Clearing activity releases the reference after dismissal. DialogShowListener
                // kind 3 dereferences activity without a null check, so it must be assigned again
                // before that path runs.
                adDisplayState2.activity = null;
                return;
            }
        }
    }
}
