/*
 * Runnable that keeps an AppLovinAdDisplayListener and an AppLovinAd together so any executor can
 * later hand both to a static l2_2 method.
 */
package app.dispatch2;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayListenerTask
  implements Runnable
{
  public final int mode;
  public final AppLovinAdDisplayListener listener;
  public final AppLovinAd ad;
  
  public AdDisplayListenerTask(AppLovinAdDisplayListener listener, AppLovinAd ad, int mode) {
    this.mode = mode;
    this.listener = listener;
    this.ad = ad;
  }
  
  @Override
  public final void run() {
    final int mode = this.mode;
    final AppLovinAd ad = this.ad;
    // Mode 0 calls l2_2.e; every other value, not only 1, falls to the default branch and calls
    // l2_2.N.
    switch(mode) {
      default:
        l2_2.N(this.listener, ad);
        return;
      case 0:
        l2_2.e(this.listener, ad);
        return;
    }
  }
}
