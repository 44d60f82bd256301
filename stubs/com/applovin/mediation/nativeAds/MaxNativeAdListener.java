// Stand-in for the AppLovin SDK type com.applovin.mediation.nativeAds.MaxNativeAdListener (SDK not rebuilt).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdListener {
}
