/*
 * Chooses its layout by kind across two constructors, and the extra byte parameter only tells the
 * two apart. The first constructor applies the theme argument only for kind 0 and wires the
 * feedback rate button for kind 2, which needs the context to be an Activity. The second builds
 * the non-cancellable loading dialog for kind 1 or the permission prompt for kind 3.
 */
package app.callbacks2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import app.banner.ClickHandler;
import app.banner.DispatchClickListener;
import app.util2.AppUtils;
import location.changer.fake.gps.spoof.emulator.R;

/**
 * kind 0: a plain dialog in the given theme; 2: feedback (from 0 main page, 2 drawer);
 * 1: location loading; 3: location permission prompt.
 */
public class LoadingDialog extends Dialog {
    public final int kind;

    public LoadingDialog(Context context, int themeOrFrom, int kind) {
        // For any kind other than 0 the int is not a theme, so 0 is passed to select the context's
        // default dialog theme.
        super(context, kind == 0 ? themeOrFrom : 0);
        this.kind = kind;
        if (kind == 2) {
            setContentView(R.layout.dialog_feedback);
            findViewById(R.id.tv_rate).setOnClickListener(v -> {
                AppUtils.openInStore((Activity) context, context.getPackageName());
                dismiss();
            });
        }
    }

    public LoadingDialog(Context context, int kind, byte unused) {
        super(context);
        this.kind = kind;
        if (kind == 1) {
            setContentView(R.layout.dialog_loading_layout);
            setCancelable(false);
        } else if (kind == 3) {
            setContentView(R.layout.dialog_location_permission);
            findViewById(R.id.tv_allow).setOnClickListener(new DispatchClickListener(1, this, context));
            findViewById(R.id.iv_close).setOnClickListener(new ClickHandler(this, 5));
        }
    }
}
