/*
 * Click handler for the subscription screen buttons, with mode choosing between closing, restoring
 * purchases, or starting a purchase through SubscriptionActivity.startPurchase.
 */
package app.joystick.listeners;

import android.view.View;
import android.widget.Toast;

import app.vip.UiUtils;
import app.vip.VipManager;
import app.vip.VipManagerHolder;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

public final class SubscriptionClickListener implements View.OnClickListener {

    public final int mode;
    public final SubscriptionActivity activity;

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                // When the screen was entered with entryType 2, closing shows the retain dialog
                // and leaves the activity open; any other entry type finishes it right away.
                if (SubscriptionActivity.entryType == 2) {
                    activity.showRetainDialog();
                } else {
                    activity.finish();
                }
                break;
            case 1:
                // init runs before the VipManager instance is read.
                UiUtils.init();
                VipManager purchaseManager = VipManagerHolder.instance;
                purchaseManager.restorePurchases();
                // The success toast follows restorePurchases directly, with no result checked in
                // this method.
                Toast.makeText(activity, R.string.restore_success, Toast.LENGTH_SHORT).show();
                break;
            default:
                SubscriptionActivity.startPurchase(activity);
                break;
        }
    }

    /*
     * mode: 0 = close, 1 = restore purchases, otherwise subscribe.
     */
    public SubscriptionClickListener(SubscriptionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
