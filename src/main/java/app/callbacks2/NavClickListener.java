/*
 * Handles button clicks in a HelpDialog, and the kind value selects the button. Kind 0 acts as
 * back. Kind 1 saves choice 2 and triggers the listener's secondary action, and any other kind
 * saves choice 1 and triggers the primary action.
 */
package app.callbacks2;

import android.view.View;

import prefs.PrefsHelper;

public final class NavClickListener implements View.OnClickListener {
    public final int kind;

    public final HelpDialog host;

    public NavClickListener(HelpDialog host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                host.onBackPressed();
                return;
            }
            case 1: {
                HelpDialog helpDialog = host;
                // The choice is saved before the listener check, so it is stored even when the
                // dialog has no listener.
                PrefsHelper.saveChoice(2);
                ClickActionListener clickActionListener = helpDialog.listener;
                if (clickActionListener != null) {
                    clickActionListener.onSecondaryClick();
                }
                return;
            }
            default: {
                HelpDialog helpDialog = host;
                PrefsHelper.saveChoice(1);
                // The listener is optional, and a null listener makes the click only save the
                // choice.
                ClickActionListener clickActionListener = helpDialog.listener;
                if (clickActionListener != null) {
                    clickActionListener.onPrimaryClick();
                }
                break;
            }
        }
    }
}
