// Stand-in for Unity Ads (ScarInterstitialAdHandler)
package com.unity3d.services.ads.gmascar.handlers;

public class ScarInterstitialAdHandler {
}
