package app.ads.dialog;

import android.app.Activity;

/** The loading dialogs around an app-open show (location.ui.helpers.ActionHandler kind 16). */
public interface AdDialogHelper {
    void showPrimaryDialog(Activity activity);

    void dismissPrimaryDialog();

    void showSecondaryDialog(Activity activity);

    void dismissSecondaryDialog();
}
