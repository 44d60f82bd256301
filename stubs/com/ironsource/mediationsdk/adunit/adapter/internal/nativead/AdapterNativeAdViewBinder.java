// Stand-in for the ironSource SDK type com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder (SDK not rebuilt).
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
