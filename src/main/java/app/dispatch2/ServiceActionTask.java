/*
 * Runnable that passes its e0_2 target to e0_2.i when mode is 0 and to e0_2.j for every other
 * mode.
 */
package app.dispatch2;

import com.applovin.impl.e0_2;

public final class ServiceActionTask implements Runnable {
  public final int mode;
  
  public final e0_2 target;
  
  public ServiceActionTask(e0_2 target, int mode) {
    super();
    this.mode = mode;
    this.target = target;
  }
  
  @Override
  public final void run() {
    switch(mode) {
      default:
        e0_2.j(target);
        return;
      case 0:
        e0_2.i(target);
        return;
    }
  }
}
