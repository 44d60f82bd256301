package app.dispatch2;

import com.applovin.impl.c2_2;

/**
 * Runnable that passes its c2_2 owner to c2_2.c for mode 0 and to c2_2.b for every other mode.
 */
public final class AdRunnableTask implements Runnable {
  public final int mode;
  public final c2_2 owner;
  
  public AdRunnableTask(c2_2 owner, int mode) {
    super();
    this.mode = mode;
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    switch(mode) {
      case 0:
        c2_2.c(owner);
        return;
      default:
        c2_2.b(owner);
        return;
    }
  }
}
