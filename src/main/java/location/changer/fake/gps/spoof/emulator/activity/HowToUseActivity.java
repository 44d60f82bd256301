/*
 * The layout is chosen when the screen is built: first from the global developer-settings flag,
 * then from the mock check. The page therefore shows the setup state at that moment. One click
 * method routes by id. The settings button opens developer options, or device info when they are
 * off, then runs dispatcher task 10 after 100 ms. The start button returns RESULT_OK to a caller,
 * or otherwise opens the map screen.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import app.imageload.TaskDispatcher;
import app.joystick.listeners.HowToUseClickListener;
import helper.DeveloperHelper;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.SplashActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * The guide to set up mocking: the page shown follows what is still missing (developer options,
 * this app as the mock location app), else how to start. Opened for a result it returns once the
 * user is ready; opened from the splash, back returns there.
 */
public class HowToUseActivity extends BaseActivity {
    public boolean isSplashJump;

    @Override
    public int getLayoutId() {
        // A missing setting reads as 0, so developer options count as off unless the flag is
        // exactly 1.
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 1) {
            return R.layout.activity_how_to_use_no_develop;
        }
        if (!DeveloperHelper.isMockEnabled(this)) {
            return R.layout.activity_how_to_use_no_mock;
        }
        return R.layout.activity_how_to_use_no_start;
    }

    @Override
    public void init() {
        // Defaults to false when the extra is absent, so back then behaves normally.
        isSplashJump = getIntent().getBooleanExtra("isSplashJump", false);
        findViewById(R.id.iv_back).setOnClickListener(new HowToUseClickListener(this, 0));
        View settings = findViewById(R.id.tv_go_settings);
        // The chosen layout may lack a settings button, so it is only wired when found.
        if (settings != null) settings.setOnClickListener(new HowToUseClickListener(this, 0));
        findViewById(R.id.tv_start).setOnClickListener(new HowToUseClickListener(this, 1));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_go_settings) {
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1) {
                DeveloperHelper.openDeveloperOptions(this);
            } else {
                startActivity(new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS));
            }
            new Handler().postDelayed(new TaskDispatcher(this, 10), 100L);
        } else if (getCallingActivity() != null) {
            setResult(RESULT_OK);
            finish();
        } else {
            startActivity(new Intent(this, MockLocationActivity.class).putExtra("from how use", true));
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from the splash, back relaunches the splash with the "from how use" flag and
        // finishes, instead of popping the stack.
        if (isSplashJump) {
            startActivity(new Intent(this, SplashActivity.class).putExtra("from how use", true));
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
