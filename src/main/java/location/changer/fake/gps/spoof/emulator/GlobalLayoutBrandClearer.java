/*
 * On the first global layout of MainActivity's brand text, removes its paint shader and redraws
 * it, then unregisters itself so this happens once.
 */
package location.changer.fake.gps.spoof.emulator;

import android.view.ViewTreeObserver;

import location.changer.fake.gps.spoof.emulator.view.GradientTextView;

public final class GlobalLayoutBrandClearer implements ViewTreeObserver.OnGlobalLayoutListener {
        public final MainActivity activity;

        public GlobalLayoutBrandClearer(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onGlobalLayout() {
            GradientTextView tvBrand = activity.tvBrand;
            tvBrand.getPaint().setShader(null);
            tvBrand.invalidate();
            // Without this removal, every later layout pass would reset the shader to null again.
            activity.tvBrand.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
