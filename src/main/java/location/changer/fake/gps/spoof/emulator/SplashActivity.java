/*
 * Shows the splash screen to non-VIP users and sends VIP users straight to MainActivity.
 * getLayoutId resets skipSplash and, for VIP users, sets it, starts MainActivity and returns -1
 * instead of a layout. init repeats the VIP check, then reads the how-to-use extra, reveals the
 * buttons when it is set, and subscribes a TaskObservable on the io scheduler. The buttons lead
 * either to MainActivity, forwarding two intent flags, or to HowToUseActivity, behind an
 * interstitial ad for non-VIP users.
 */
package location.changer.fake.gps.spoof.emulator;

import app.messaging.MessageHandler;
import schedulers.SchedulerProvider;
import tasks.TaskObservable;
import app.glide.Scheduler;
import app.analytics.Analytics;
import app.util2.AppUtils;
import app.ads9.AdMarker;
import app.ads9.DelegatingAdHost;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public class SplashActivity extends BaseActivity implements AdMarker {

    @BindView(R.id.lav_splash)
    LottieAnimationView mLavSplash;
    @BindView(R.id.btn_go)
    Button mBtnGo;
    @BindView(R.id.tv_how_to_use)
    TextView mTvHowToUse;

    public static int splashCount;
    /**
     * Reset to false on each getLayoutId call and set true only when a VIP user is redirected;
     * volatile so reads from other threads see the latest write.
     */
    public static volatile boolean skipSplash;
    public boolean fromHowToUse = false;

    @Override
    public final void init() {
        if (Scheduler.isVip(selfActivity)) {
            return;
        }
        if (getIntent() != null) {
            // The extra defaults to false, so an intent without it leaves the buttons hidden at
            // this point.
            fromHowToUse = getIntent().getBooleanExtra("from how use", false);
        }
        Analytics.logEvent("splash_loading_display");
        if (fromHowToUse) {
            mBtnGo.setVisibility(View.VISIBLE);
            mTvHowToUse.setVisibility(View.VISIBLE);
        }
        MessageHandler handler = new MessageHandler(this, 6);
        new TaskObservable(handler).subscribeOn(SchedulerProvider.io).subscribe();
    }

    @Override
    public final int getLayoutId() {
        skipSplash = false;
        if (Scheduler.isVip(selfActivity)) {
            skipSplash = true;
            startMainActivity();
            // -1 stands in for a layout resource here because the activity is already finishing
            // and handing over to MainActivity.
            return -1;
        }
        return R.layout.activity_splash;
    }

    @Override
    public final void onBackPressed() {
        // Back presses are ignored while the go button is hidden, so the user cannot leave the
        // splash before it appears.
        if (View.VISIBLE == mBtnGo.getVisibility()) {
            super.onBackPressed();
        }
    }

    /**
     * Empty body: the AdMarker callback needs no action in this activity.
     */
    @Override
    public final void onLoaded() {
    }

    @OnClick({R.id.btn_go, R.id.tv_how_to_use})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go:
                startMainActivity();
                break;
            case R.id.tv_how_to_use:
                Analytics.logEvent("splash_btn_click", "how_to_use");
                if (Scheduler.isVip(this)) {
                    Intent intent = new Intent(this, HowToUseActivity.class);
                    intent.putExtra("isSplashJump", true);
                    startActivity(intent);
                    finish();
                } else {
                    // Non-VIP users are shown the Inter_StartHowToUse ad first; the lambda never
                    // reads shown, so opening HowToUseActivity does not depend on it.
                    AppUtils.showAd(selfActivity, "Inter_StartHowToUse", shown -> {
                        Analytics.logEvent("splash_btn_click", "how_to_use");
                        Intent intent = new Intent(this, HowToUseActivity.class);
                        intent.putExtra("isSplashJump", true);
                        startActivity(intent);
                        finish();
                    });
                }
                break;
            default:
                break;
        }
    }

    public final void startMainActivity() {
        Analytics.logEvent("splash_load_success_display");
        Analytics.logEvent("splash_btn_click", "go");
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent() != null) {
            // Both flags are copied with false as the default, so MainActivity reads false when
            // the splash was started without them.
            intent.putExtra("from notification left click", getIntent().getBooleanExtra("from notification left click", false));
            intent.putExtra("show reward dialog", getIntent().getBooleanExtra("show reward dialog", false));
        }
        startActivity(intent);
        finish();
    }

    public final void loadSplashAd() {
        // No splash ad is requested once the buttons were revealed through the how-to-use path or
        // for VIP users; otherwise a SplashAdHelper bound to this activity is passed to
        // DelegatingAdHost.EMPTY.withConfig.
        if(fromHowToUse){
            return;
        }
        if(Scheduler.isVip(selfActivity)){
            return;
        }
        DelegatingAdHost.EMPTY.withConfig(new SplashAdHelper(this));
    }
}
