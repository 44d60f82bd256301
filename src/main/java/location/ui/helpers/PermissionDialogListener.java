/*
 * Ad controller with two entry points. ActionHandler implements both by forwarding to a delegate
 * it holds, or by failing the callback with TaskAdapter(15) when it has none.
 */
package location.ui.helpers;

import android.app.Activity;
import android.app.Dialog;

import app.ads.core.AdController;
import app.billing.CallbackAdapter;

public interface PermissionDialogListener extends AdController {

    void requestPermission(Activity activity, String placementId, CallbackAdapter callback);

    void showDialog(Activity activity, String placementId, Dialog dialog, long l, int i1, int i2, boolean bl1, boolean bl2, ResultCallback callback);
}
