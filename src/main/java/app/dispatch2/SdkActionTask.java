/*
 * Runnable that passes one sdk j_2 instance to one of eleven static methods selected by mode, so
 * each action can be queued as a plain Runnable.
 */
package app.dispatch2;

import com.applovin.impl.d8_2;
import com.applovin.impl.e2_2;

public final class SdkActionTask implements Runnable {
  public final int mode;
  public final com.applovin.impl.sdk.j_2 sdkTarget;
  
  public SdkActionTask(int mode, com.applovin.impl.sdk.j_2 sdkTarget) {
    super();
    this.mode = mode;
    this.sdkTarget = sdkTarget;
  }
  
  @Override
  public final void run() {
    // Modes 0 and 1 go to d8_2.h and d8_2.g, mode 2 goes to e2_2.c, modes 3 to 9 go to the j_2
    // methods i, r, l, g, p, q and o in that order, and any other value, such as 10 or -1, goes to
    // j_2.s.
    switch(mode) {
      case 0:
        d8_2.h(sdkTarget);
        return;
      case 1:
        d8_2.g(sdkTarget);
        return;
      case 2:
        e2_2.c(sdkTarget);
        return;
      case 3:
        com.applovin.impl.sdk.j_2.i(sdkTarget);
        return;
      case 4:
        com.applovin.impl.sdk.j_2.r(sdkTarget);
        return;
      case 5:
        com.applovin.impl.sdk.j_2.l(sdkTarget);
        return;
      case 6:
        com.applovin.impl.sdk.j_2.g(sdkTarget);
        return;
      case 7:
        com.applovin.impl.sdk.j_2.p(sdkTarget);
        return;
      case 8:
        com.applovin.impl.sdk.j_2.q(sdkTarget);
        return;
      case 9:
        com.applovin.impl.sdk.j_2.o(sdkTarget);
        return;
      default:
        com.applovin.impl.sdk.j_2.s(sdkTarget);
        return;
    }
  }
}
