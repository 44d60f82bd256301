// Stands in for material-dialogs' MaterialDialog: the builder's custom view above a positive button that closes it.
package F0;

import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;

public class l extends Dialog {
    public final Button m;

    public l(i_2 b) {
        super(b.a);
        LinearLayout root = new LinearLayout(b.a);
        root.setOrientation(LinearLayout.VERTICAL);
        if (b.m != null) root.addView(b.m, new LinearLayout.LayoutParams(-1, 0, 1f));
        m = new Button(b.a);
        m.setText(b.l);
        m.setOnClickListener(v -> dismiss());
        root.addView(m);
        setContentView(root);
        setCancelable(b.s);
        setCanceledOnTouchOutside(b.t);
        setOnShowListener(b.A);
        setOnDismissListener(b.z);
    }
}
