package app.dispatch2;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import com.applovin.impl.d1_2;

/**
 * Mode 0 passes the context to d1_2.c, mode 1 runs mode 2 on a background thread, and any other mode
 * writes the profile (ProfileInstaller.writeProfile).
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
        java.util.concurrent.Executors.newSingleThreadExecutor().execute(new ContextTask(context, 2));
        return;
      default:
        ProfileInstaller.writeProfile(context);
        return;
    }
  }
}
