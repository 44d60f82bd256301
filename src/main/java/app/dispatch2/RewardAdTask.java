/*
 * Runnable that passes a reward listener, an ad and a map to one of three static l2_2 methods
 * chosen by mode.
 */
package app.dispatch2;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardAdTask
  implements Runnable
{
  public final int mode;
  public final AppLovinAdRewardListener listener;
  public final AppLovinAd ad;
  public final Map map;
  
  public RewardAdTask(AppLovinAdRewardListener listener, AppLovinAd ad, Map map, int mode) {
    this.mode = mode;
    this.listener = listener;
    this.ad = ad;
    this.map = map;
  }
  
  @Override
  public final void run() {
    final int mode = this.mode;
    final AppLovinAd ad = this.ad;
    final Map map = this.map;
    // Mode 0 calls l2_2.O and mode 1 calls l2_2.F; every other value, such as 2 or -1, falls to
    // l2_2.z.
    switch(mode) {
      default:
        l2_2.z(this.listener, ad, map);
        return;
      case 1:
        l2_2.F(this.listener, ad, map);
        return;
      case 0:
        l2_2.O(this.listener, ad, map);
        return;
    }
  }
}
