/*
 * Countdown that ticks once per second and writes the remaining time into SubscriptionActivity. It
 * reaches the activity through the owner runnable's target, a TaggedWrapper whose payload must be
 * that activity. Each tick stores the remaining milliseconds, formats them with the activity's
 * countdownFormat and shows the text on the screen and, if it is open, in the retain dialog.
 */
package app.joystick.listeners;

import android.app.Dialog;
import android.os.CountDownTimer;

import java.util.Date;

import app.libraries.TaggedWrapper;
import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;
import location.changer.fake.gps.spoof.emulator.databinding.DialogSubscribeRetainBinding;

public final class SubscriptionCountdownTimer extends CountDownTimer {

    public final SubscriptionTimerRunnable owner;

    public SubscriptionCountdownTimer(SubscriptionTimerRunnable owner, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.owner = owner;
    }

    /**
     * Nothing runs at the end, so the text from the last tick stays on screen.
     */
    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        if (millisUntilFinished >= 0) {
            TaggedWrapper taggedWrapper = (TaggedWrapper) owner.target;
            ((SubscriptionActivity) taggedWrapper.payload).remainingMillis = millisUntilFinished;
            ((SubscriptionActivity) taggedWrapper.payload).remainingDate = new Date(millisUntilFinished);
            TaggedWrapper taggedWrapper2 = (TaggedWrapper) owner.target;
            // remainingDate counts the remaining time from the epoch, so countdownFormat's pattern
            // decides how the duration reads.
            String format = ((SubscriptionActivity) taggedWrapper2.payload).countdownFormat.format(((SubscriptionActivity) taggedWrapper2.payload).remainingDate);
            ((SubscriptionActivity) taggedWrapper2.payload).binding.tvCountdown.setText(format);
            Dialog dialog = ((SubscriptionActivity) taggedWrapper2.payload).retainDialog;
            // The dialog's label is updated only while the dialog is showing.
            if (dialog != null && dialog.isShowing()) {
                ((SubscriptionActivity) taggedWrapper2.payload).retainDialog.binding.tvCountdown.setText(format);
            }
        }
    }
}
