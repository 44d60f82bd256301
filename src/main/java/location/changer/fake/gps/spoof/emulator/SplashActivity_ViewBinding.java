/*
 * Binds SplashActivity's Lottie view, go button and how-to-use text, giving the two clickable
 * views SplashClickListener instances with codes 0 and 1, and clears those listeners on unbind.
 */
package location.changer.fake.gps.spoof.emulator;

import app.callbacks.SplashClickListener;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

public class SplashActivity_ViewBinding implements Unbinder {
    public final View viewBtnGo;
    public final View viewTvHowToUse;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        target.mLavSplash = Utils.findRequiredViewAsType(source, R.id.lav_splash, "field 'mLavSplash'", LottieAnimationView.class);
        // One required lookup serves as the mBtnGo field, the reference kept for unbind and the
        // click target with code 0.
        View view = Utils.findRequiredView(source, R.id.btn_go, "field 'mBtnGo' and method 'onViewClicked'");
        target.mBtnGo = Utils.castView(view, R.id.btn_go, "field 'mBtnGo'", Button.class);
        viewBtnGo = view;
        view.setOnClickListener(new SplashClickListener(target, 0));
        view = Utils.findRequiredView(source, R.id.tv_how_to_use, "field 'mTvHowToUse' and method 'onViewClicked'");
        target.mTvHowToUse = Utils.castView(view, R.id.tv_how_to_use, "field 'mTvHowToUse'", TextView.class);
        viewTvHowToUse = view;
        view.setOnClickListener(new SplashClickListener(target, 1));
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only listeners are cleared here; the activity's fields keep their views.
        viewBtnGo.setOnClickListener(null);

        viewTvHowToUse.setOnClickListener(null);

    }
}
