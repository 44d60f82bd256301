/*
 * Runnable that passes its b8_2 target to b8_2.b when mode is 0 and to b8_2.d for any other mode.
 */
package app.dispatch2;

import com.applovin.impl.b8_2;

public final class AdActionTask
  implements Runnable
{
  public final int mode;
  public final b8_2 target;
  
  public AdActionTask(b8_2 owner, int mode2) {
    this.mode = mode2;
    this.target = owner;
  }
  
  @Override
  public final void run() {
    final int mode2 = this.mode;
    final b8_2 target = this.target;
    switch(mode2) {
      default:
        b8_2.d(target);
        return;
      case 0:
        b8_2.b(target);
        return;
    }
  }
}
