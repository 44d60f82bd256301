// Stand-in for the AppLovin SDK type com.applovin.adview.AppLovinFullscreenAdViewObserver (SDK not rebuilt).
package com.applovin.adview;

public class AppLovinFullscreenAdViewObserver {
}
