/*
 * Connects four callback interfaces to static handlers: each a(...) overload adds its own
 * arguments to four captured values and forwards them to h_2.b, h_2.c, AppLovinAdServiceImpl.h or
 * sdk.d.a. The captured values are stored as plain Object and cast back only when a callback
 * fires, so an instance must hold the types the firing overload expects. A mismatch throws
 * ClassCastException at callback time, not at construction.
 */
package app.dispatch2;

import android.app.Activity;

import com.applovin.impl.d2_2;
import com.applovin.impl.j2;
import com.applovin.impl.k2_2;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.ad.b_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

public final class AdLoadCallback2 implements com.applovin.impl.d.b_2, k2_2.a_2, com.applovin.impl.sdk.d.a_2,
        com.applovin.impl.sdk.c.c_2 {
  public final Object owner;
  public final Object listener;
  public final Object payload;
  public final Object sdk;
  
  /**
   * Fields are not filled in parameter order: sdk goes to sdk, appLovinAdManager to listener and
   * appLovinLogger to payload, which are the slots the two h_2 overloads read.
   */
  public AdLoadCallback2(com.applovin.impl.h_2 sdkUtils, com.applovin.impl.sdk.j_2 sdk,
          com.applovin.impl.j_2 appLovinAdManager, com.applovin.impl.k_2 appLovinLogger) {
    super();
    this.owner = sdkUtils;
    this.sdk = sdk;
    this.listener = appLovinAdManager;
    this.payload = appLovinLogger;
  }
  
  @Override
  public void a(final Activity adActivity) {
    com.applovin.impl.h_2.b((j2) owner, (com.applovin.impl.j_2) listener, (com.applovin.impl.k_2) payload,
            (com.applovin.impl.sdk.j_2) sdk, (MaxDebuggerAdUnitDetailActivity) adActivity);
  }
  
  /**
   * Stores each argument in the field of the same position, with no casts, so type errors appear
   * only when an overload runs.
   */
  public AdLoadCallback2(Object owner, Object listener, Object payload, Object sdk) {
    super();
    this.owner = owner;
    this.listener = listener;
    this.payload = payload;
    this.sdk = sdk;
  }
  
  @Override
  public void a(final d2_2 vastAdController, final j2 ad) {
    com.applovin.impl.h_2.c((com.applovin.impl.h_2) owner, (com.applovin.impl.sdk.j_2) sdk,
            (com.applovin.impl.j_2) listener, (com.applovin.impl.k_2) payload, vastAdController, ad);
  }
  
  @Override
  public void a(final b_2 ad) {
    // On this path payload must be a JSONObject and sdk a q instance, unlike the h_2 paths where
    // sdk holds a sdk.j_2.
    AppLovinAdServiceImpl.h((AppLovinAdServiceImpl) owner, (AppLovinAdLoadListener) listener, (JSONObject) payload,
            (com.applovin.impl.q) sdk, ad);
  }
  
  @Override
  public void a(final b_2 ad, final String text) {
    com.applovin.impl.sdk.d.a((com.applovin.impl.sdk.d) owner, (com.applovin.impl.sdk.d.a_2) listener,
            (com.applovin.impl.sdk.c.a_2) payload, (com.applovin.impl.q) sdk, ad, text);
  }
}
