// Stands in for material-dialogs' MaterialDialog.Builder (its 0.9 release needs the old support library).
package F0;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class i_2 {
    public final Context a;
    public CharSequence k, l;
    public View m;
    public DialogInterface.OnShowListener A;
    public DialogInterface.OnDismissListener z;
    public boolean s = true, t = true;

    public i_2(Context context) {
        a = context;
    }
}
