/*
 * Routes a view click to one of three behaviours chosen by the action code fixed at construction.
 * Owner and extra are cast to whatever types that branch expects. Action 0 hands the clicked item
 * to its banner controller. Action 1 logs a permission-dialog click, opens the app's system
 * settings page and dismisses the dialog, and any other code passes owner, extra and the view to
 * uh.b.
 */
package app.banner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.callbacks2.LoadingDialog;

import com.ironsource.uh;

import app.analytics.Analytics;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Every value other than 0 or 1 falls to the default branch, so owner and extra must match the
     * types that branch casts to.
     */
    public final int action;
    public final Object owner;
    public final Object extra;

    public DispatchClickListener(int action, Object owner, Object extra) {
        this.action = action;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                BannerController bannerController = (BannerController) owner;
                bannerController.onItemClicked((AdConfigHolder) extra);
                return;
            case 1:
                {
                    LoadingDialog loadingDialog = (LoadingDialog) owner;
                    // Calling getClass() on a null owner throws here, before the event is logged
                    // or the settings screen opens.
                    loadingDialog.getClass();
                    Analytics.logEvent("location_permission_dialog_click", "allow");
                    Context context = (Context) extra;
                    // extra must really be an Activity, because the settings screen is started for
                    // a result, and that activity receives request code 123 when it returns.
                    Activity activity = (Activity) context;
                    // Opens this app's page in the system settings
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", context.getPackageName(), null));
                    activity.startActivityForResult(intent, 123);
                    // The dialog is dismissed only after the settings activity has been launched.
                    loadingDialog.dismiss();
                    return;
                }
            default:
                uh clickTarget = (uh) owner;
                uh.b(clickTarget, (uh.b_2) extra, v);
                return;
        }
    }
}
