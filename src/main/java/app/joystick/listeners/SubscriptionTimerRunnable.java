/*
 * Runnable with two jobs chosen by mode, both using target and token: mode 0 creates and starts
 * the subscription countdown, and any other mode handles a scheduled timeout check. The type of
 * target depends on mode: a TaggedWrapper holding a SubscriptionActivity for mode 0, otherwise a
 * d7.h_2.
 */
package app.joystick.listeners;

import java.util.concurrent.TimeoutException;

import location.changer.fake.gps.spoof.emulator.activity.SubscriptionActivity;

import app.libraries.TaggedWrapper;

public final class SubscriptionTimerRunnable implements Runnable {

    public final int mode;
    public final Object target;
    public final long token;

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                // token is the countdown length in milliseconds, with 0 replaced by 1,800,000; the
                // new timer overwrites the activity's countDownTimer field.
                TaggedWrapper taggedWrapper = (TaggedWrapper) target;
                ((SubscriptionActivity) taggedWrapper.payload).countDownTimer = new SubscriptionCountdownTimer(this, token == 0 ? 1800000 : token);
                ((SubscriptionActivity) taggedWrapper.payload).countDownTimer.start();
                break;
            default:
                // A token that no longer equals the target's f leaves the target untouched; on a
                // match, the flag and the disposals come before onError is delivered.
                if (token == ((d7.h_2) target).f) {
                    ((d7.h_2) target).g = true;
                    ((d7.h_2) target).e.dispose();
                    io.reactivex.internal.disposables.DisposableHelper.dispose((d7.h_2) target);
                    ((d7.h_2) target).a.onError(new TimeoutException());
                    ((d7.h_2) target).d.dispose();
                    break;
                }
                break;
        }
    }

    /*
     * mode 0: starts the subscription countdown (30 minutes when no time is given);
     * otherwise: signals a timeout to the observer if the token still matches.
     */
    public SubscriptionTimerRunnable(Object target, long token, int mode) {
        this.mode = mode;
        this.target = target;
        this.token = token;
    }
}
