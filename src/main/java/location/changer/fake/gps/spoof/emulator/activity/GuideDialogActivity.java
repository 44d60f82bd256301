package location.changer.fake.gps.spoof.emulator.activity;

import app.banner.ClickHandler;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * Shown over the system settings: where to turn on developer options and pick the mock app.
 */
public class GuideDialogActivity extends BaseActivity {
    public static int dialogState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_dialog;
    }

    @Override
    public void init() {
        findViewById(R.id.iv_close).setOnClickListener(new ClickHandler(this, 1));
    }
}
