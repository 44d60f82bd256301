// Stand-in for Unity Ads (ScarBannerAdHandler)
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler {
}
