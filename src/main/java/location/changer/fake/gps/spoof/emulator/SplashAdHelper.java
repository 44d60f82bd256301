/*
 * Holds a SplashActivity and, when showSplashButtons is called, makes its go button and how-to-use
 * text visible.
 */
package location.changer.fake.gps.spoof.emulator;

import android.view.View;

public final class SplashAdHelper {

    public final SplashActivity activity;

    public SplashAdHelper(SplashActivity activity) {
        this.activity = activity;
    }

    public final void showSplashButtons() {
        activity.mBtnGo.setVisibility(View.VISIBLE);
        activity.mTvHowToUse.setVisibility(View.VISIBLE);
    }

}
