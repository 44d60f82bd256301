/*
 * Help screen with two buttons routed by id through one click method. Back closes it. The other
 * button opens developer options and, 100 ms later, runs dispatcher task 8 on the main thread.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import android.os.Handler;
import android.view.View;

import app.imageload.TaskDispatcher;
import app.joystick.listeners.HelpClickListener;
import helper.DeveloperHelper;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * Help page: opens developer options with the guide shown over them.
 */
public class HelpActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_how_to_use_no_mock;
    }

    @Override
    public void init() {
        findViewById(R.id.iv_back).setOnClickListener(new HelpClickListener(this, 0));
        findViewById(R.id.tv_go_settings).setOnClickListener(new HelpClickListener(this, 1));
    }

    public void onViewClicked(View view) {
        // Any id other than back is treated as the settings button.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else {
            DeveloperHelper.openDeveloperOptions(this);
            // A Handler created without a looper binds to the current thread, here the main
            // thread.
            new Handler().postDelayed(new TaskDispatcher(this, 8), 100L);
        }
    }
}
