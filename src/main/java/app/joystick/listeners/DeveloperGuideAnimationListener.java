/*
 * Animator callbacks for the developer guide dialog, where mode 0 reacts to the animation starting
 * and mode 1 to its first repeat. Every other case falls through to the adapter's no-op defaults.
 */
package app.joystick.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Handler;

import app.imageload.TaskDispatcher;
import location.changer.fake.gps.spoof.emulator.activity.DeveloperGuideDialogActivity;

public final class DeveloperGuideAnimationListener extends AnimatorListenerAdapter {

    public final int mode;
    public final DeveloperGuideDialogActivity activity;

    @Override
    public void onAnimationRepeat(Animator animator) {

        switch (mode) {
            case 1:
                super.onAnimationRepeat(animator);
                DeveloperGuideDialogActivity developerGuideDialogActivity = activity;
                // From this repeat on, playback of the Lottie view is limited to frames 72 through
                // 112.
                developerGuideDialogActivity.binding.layoutGuide.lottieView.setMinAndMaxFrame(72, 112);
                // Removing the listener makes the frame range change happen once; later repeats
                // keep that range without calling back here.
                developerGuideDialogActivity.binding.layoutGuide.lottieView.removeAnimatorListener(this);
                return;
            default:
                super.onAnimationRepeat(animator);

                return;
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {

        switch (mode) {
            case 0:
                super.onAnimationStart(animator);
                // Handler() binds to the calling thread's Looper, so the dispatcher, built with
                // this listener and code 7, runs on that thread after 333 ms.
                new Handler().postDelayed(new TaskDispatcher(this, 7), 333L);
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /*
     * mode 0: posts a delayed task when the animation starts;
     * mode 1: updates the guide animation on its first repeat and stops listening.
     */
    public DeveloperGuideAnimationListener(DeveloperGuideDialogActivity developerGuideDialogActivity, int mode) {
        this.mode = mode;
        this.activity = developerGuideDialogActivity;
    }
}
