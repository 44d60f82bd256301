/*
 * Shows MainActivity's lottieVip group only at position 2 or later for non-VIP users, logging a
 * display event, and hides it in every other case.
 */
package location.changer.fake.gps.spoof.emulator;

import android.view.View;

import app.ads8.AdManager;
import app.glide.Scheduler;
import app.analytics.Analytics;

public final class VipUpgradeRunnable implements Runnable {
        public final AdManager uiHolder;
        public final int position;
        public final boolean isVip;

        public VipUpgradeRunnable(AdManager uiHolder, int position, boolean isVip) {
            this.uiHolder = uiHolder;
            this.position = position;
            this.isVip = isVip;
        }

        @Override
        public final void run() {
            // uiHolder.target must be a MainActivity or the cast throws; for example, position 3
            // with isVip false and no VIP status shows the group, while position 1 hides it.
            if(position >= 2 && !isVip && !Scheduler.isVip(((MainActivity)uiHolder.target).selfActivity)){
                Analytics.logEvent("main_upgrade_dialog_display");
                ((MainActivity)uiHolder.target).lottieVip.setVisibility(View.VISIBLE);
            } else {
                ((MainActivity)uiHolder.target).lottieVip.setVisibility(View.GONE);
            }
        }
    }
