// Stand-in for the AppLovin SDK type com.applovin.mediation.nativeAds.MaxNativeAd (SDK not rebuilt).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
