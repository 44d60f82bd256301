package app.dispatch2;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.applovin.impl.d1_2;

/**
 * Mode 0 passes the context to d1_2.c, mode 1 to ProfileInstallerInitializer.c, and any other mode
 * to ProfileInstallerInitializer.b.
 */
public final class ContextTask implements Runnable {
  public final Context context;
  public final int mode;
  
  public ContextTask(Context context, int mode) {
    super();
    this.mode = mode;
    this.context = context;
  }
  
  @Override
  public final void run() {
    switch(mode) {
      case 0:
        d1_2.c(context);
        return;
      case 1:
        ProfileInstallerInitializer.c(context);
        return;
      default:
        ProfileInstallerInitializer.b(context);
        return;
    }
  }
}
