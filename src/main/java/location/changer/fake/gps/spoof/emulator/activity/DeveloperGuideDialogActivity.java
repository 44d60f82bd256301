package location.changer.fake.gps.spoof.emulator.activity;

import app.joystick.listeners.DeveloperGuideAnimationListener;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.databinding.ActivityDeveloperGuideDialogBinding;

/**
 * The animated guide to developer options: the content fades in as the intro starts, then the
 * guide animation loops its last part.
 */
public class DeveloperGuideDialogActivity extends BaseActivity {
    public ActivityDeveloperGuideDialogBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_developer_guide_dialog;
    }

    @Override
    public void init() {
        binding = new ActivityDeveloperGuideDialogBinding(findViewById(R.id.cl_developer_guide));
        binding.animationView.addAnimatorListener(new DeveloperGuideAnimationListener(this, 0));
        binding.layoutGuide.lottieView.addAnimatorListener(new DeveloperGuideAnimationListener(this, 1));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
    }
}
