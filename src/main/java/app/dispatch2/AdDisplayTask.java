/*
 * Runnable over an i3_2 target: mode 0 calls the target's own h(), and any other mode passes it to
 * the static i3_2.d.
 */
package app.dispatch2;

import com.applovin.impl.i3_2;

public final class AdDisplayTask
  implements Runnable
{
  public final int mode;
  public final i3_2 target;
  
  public AdDisplayTask(i3_2 owner, int mode2) {
    this.mode = mode2;
    this.target = owner;
  }
  
  @Override
  public final void run() {
    final int mode2 = this.mode;
    switch(mode2) {
      default:
        i3_2.d(this.target);
        return;
      case 0:
        this.target.h();
        return;
    }
  }
}
