package location.changer.fake.gps.spoof.emulator.dialog;

import android.app.Activity;
import android.app.Dialog;

import app.callbacks2.AdLoadCallback2;
import app.joystick.listeners.ActivityActionRunnable;
import app.util2.AppUtils;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

/**
 * After the free starts: a rewarded ad unlocks this start of the mock (so does a shown ad, no ad or
 * VIP); closing runs onClose.
 */
public final class RewardAdDialog extends Dialog {
    public MockLocationActivity callback;
    public Runnable onClose;

    public RewardAdDialog(Activity activity) {
        super(activity, R.style.DeleteDialogTheme);
        setContentView(R.layout.dialog_reward_ad);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            if (onClose != null) onClose.run();
        });
        findViewById(R.id.tv_watch_ad).setOnClickListener(v -> {
            dismiss();
            AppUtils.showAdWithDialog(activity, "Reward_ChangeLocation", new AdLoadCallback2(activity, activity.getString(R.string.loading_ad)), visible -> {
                if (callback != null) callback.requestPostNotificationPermission(new ActivityActionRunnable(callback, 2));
            });
        });
    }
}
