package app.callbacks2;

import android.app.Activity;
import android.app.Dialog;

import location.changer.fake.gps.spoof.emulator.R;

/**
 * Asks to turn on developer options, or to pick this app as the mock location app: close, the
 * guide (secondary) or the settings (primary).
 */
public final class HelpDialog extends Dialog {
    public ClickActionListener listener;

    private HelpDialog(Activity activity, int layout) {
        super(activity, R.style.DeleteDialogTheme);
        setContentView(layout);
        findViewById(R.id.iv_close).setOnClickListener(new NavClickListener(this, 0));
        findViewById(R.id.tv_guide).setOnClickListener(new NavClickListener(this, 1));
        findViewById(R.id.tv_go_settings).setOnClickListener(new NavClickListener(this, 2));
    }

    public static HelpDialog forDeveloperOptions(Activity activity) {
        return new HelpDialog(activity, R.layout.dialog_developer_permission_layout);
    }

    public static HelpDialog forMockLocation(Activity activity) {
        return new HelpDialog(activity, R.layout.dialog_mock_location_permission_layout);
    }
}
