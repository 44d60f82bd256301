/*
 * Runnable that passes a stored flag, MaxAdListener and MaxAd to one of six static l2_2 methods
 * picked by mode.
 */
package app.dispatch2;

import com.applovin.impl.l2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class MaxAdTask
  implements Runnable
{
  public final int mode;
  public final boolean flag;
  public final MaxAdListener listener;
  public final MaxAd ad;
  
  public MaxAdTask(boolean flag, MaxAdListener listener, MaxAd ad, int mode) {
    this.mode = mode;
    this.flag = flag;
    this.listener = listener;
    this.ad = ad;
  }
  
  @Override
  public final void run() {
    final boolean flag = this.flag;
    final MaxAdListener listener = this.listener;
    final MaxAd ad = this.ad;
    // Modes 0 to 4 map in order to l2_2.h, M, E, t and C; every other value, such as 5 or -1, goes
    // to l2_2.g.
    switch(this.mode) {
      default:
        l2_2.g(flag, listener, ad);
        return;
      case 0:
        l2_2.h(flag, listener, ad);
        return;
      case 1:
        l2_2.M(flag, listener, ad);
        return;
      case 2:
        l2_2.E(flag, listener, ad);
        return;
      case 3:
        l2_2.t(flag, listener, ad);
        return;
      case 4:
        l2_2.C(flag, listener, ad);
        return;
    }
  }
}
