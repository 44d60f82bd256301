/*
 * Builds one of two dialogs depending on the constructor used. The message form shows the loading
 * layout with that text and cannot be cancelled. The other form shows a draw-over prompt: its
 * allow button sets the static flag, closes the dialog and opens the system overlay permission
 * screen for this package, and its cancel button just closes the dialog.
 */
package app.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import app.joystick.listeners.DismissListener;
import location.changer.fake.gps.spoof.emulator.R;

/** The loading dialog shown while an ad loads, or (message-less) the draw-over permission prompt. */
public final class AdLoadCallback2 extends Dialog {
    public static boolean allowClicked;
    public Object listener;

    public AdLoadCallback2(Context context, String message) {
        super(context);
        setContentView(R.layout.dialog_loading_ad);
        ((TextView) findViewById(R.id.tv_loading)).setText(message);
        setCancelable(false);
    }

    public AdLoadCallback2(Context context) {
        super(context);
        setContentView(R.layout.dialog_draw_over);
        findViewById(R.id.btn_allow).setOnClickListener(v -> {
            allowClicked = true;
            dismiss();
            context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName())));
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        // The dismiss listener is wrapped only at show time, so listener must be assigned before
        // show is called to take effect.
        if (listener != null) {
            setOnDismissListener(new DismissListener(listener, 0));
        }
        super.show();
    }
}
