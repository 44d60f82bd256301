/*
 * Animator listener adapter that overrides none of its callbacks.
 */
package app.callbacks2;

import android.animation.AnimatorListenerAdapter;

public final class FadeInAnimatorListener extends AnimatorListenerAdapter {
}
