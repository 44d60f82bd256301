/*
 * Reacts to animation events for the rating dialog held in a MapSettingsHolder, and the kind value
 * picks the behaviour. Kind 0 acts only when an animation ends: it reveals the rating bar and its
 * prompt text, hides the star animation, and fades the bar from half to full opacity. Any other
 * kind acts only on repeats, setting the finger animation's frame range to 44 to 60.
 */
package app.callbacks2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class AlphaAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final MapSettingsHolder dialog;

    /**
     * Runs at the end of a kind-0 animation. The new fade starts at alpha 0.5 and reaches 1.0
     * after 500 ms, so the bar appears at half opacity. FadeInAnimatorListener receives this
     * second animation's events.
     */
    private void onFadeReset(Animator animation) {
        MapSettingsHolder dialog = this.dialog;
        dialog.ratingBar.setVisibility(View.VISIBLE);
        dialog.tapToRateText.setVisibility(View.VISIBLE);
        dialog.starAnimation.setVisibility(View.GONE);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(dialog.ratingBar, "alpha", 0.5f, 1.0f).setDuration(500);
        objectAnimator.addListener(new FadeInAnimatorListener());
        objectAnimator.start();
    }

    private void onFadeStep(Animator animator) {

    }

    private void onFadeStart(Animator animator) {

    }

    private void onFadeShow(Animator animator) {

    }

    private void onFadeHide(Animator animator) {

    }

    private void onFadeFinish(Animator animator) {

    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int kind = this.kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Only kind 0 reacts to the end, and every other kind returns at once.
        switch (kind) {
            case 0:
                onFadeReset(animator);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        // Kind 0 ignores repeats. Any other kind passes the same bounds, 44 and 60, on each
        // repeat, so later cycles stay within that range.
        switch (kind) {
            case 0:
                break;
            default:
                dialog.fingerAnimation.setMinAndMaxFrame(44, 60);
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        int kind = this.kind;
    }

    public AlphaAnimatorListener(MapSettingsHolder dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
