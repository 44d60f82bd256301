/*
 * Activity callback that forwards a debugger activity, together with the captured j_2, d2_2 and
 * sdk j_2 values, to a static method of l. Mode 0 casts the activity to
 * MaxDebuggerAdUnitDetailActivity and calls l.d; any other mode casts it to
 * MaxDebuggerWaterfallSegmentsActivity and calls l.b.
 */
package app.dispatch2;

import android.app.Activity;

import com.applovin.impl.d2_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity;

public final class DebuggerActivityCallback implements com.applovin.impl.d.b_2 {
  public final int mode;
  
  public final com.applovin.impl.j_2 owner;
  public final d2_2 listener;
  public final com.applovin.impl.sdk.j_2 sdk;
  
  public DebuggerActivityCallback(com.applovin.impl.j_2 sdkUtils, d2_2 vastAdPlayer, com.applovin.impl.sdk.j_2 sdk, int mode) {
    super();
    this.mode = mode;
    this.owner = sdkUtils;
    this.listener = vastAdPlayer;
    this.sdk = sdk;
  }
  
  @Override
  public final void a(final Activity activity) {
    // The activity's runtime type must match the mode, or the cast throws ClassCastException.
    switch (mode) {
      default:
        com.applovin.impl.l.b(owner, listener, sdk, (MaxDebuggerWaterfallSegmentsActivity) activity);
        return;
      case 0:
        com.applovin.impl.l.d(owner, listener, sdk, (MaxDebuggerAdUnitDetailActivity) activity);
        return;
    }
  }
}
