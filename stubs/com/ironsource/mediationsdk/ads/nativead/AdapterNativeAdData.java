// Stand-in for the ironSource SDK type com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData (SDK not rebuilt).
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
