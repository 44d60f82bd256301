/*
 * Dialog click listener that forwards the dialog and the clicked button code, with its c2_2 owner,
 * to c2_2.a when mode is 0 and to c2_2.d otherwise.
 */
package app.dispatch2;

import android.content.DialogInterface;

import com.applovin.impl.c2_2;

public final class ClickDialogListener implements DialogInterface.OnClickListener {
  
  public final int mode;
  
  public final c2_2 owner;
  
  public ClickDialogListener(c2_2 owner, int mode) {
    super();
    this.mode = mode;
    this.owner = owner;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0:
        c2_2.a(owner, dialog, which);
        return;
      default:
        c2_2.d(owner, dialog, which);
        return;
    }
  }
}
