// Stand-in for the AppLovin SDK type com.applovin.adview.AppLovinAdView (SDK not rebuilt).
package com.applovin.adview;

public class AppLovinAdView {
    public AppLovinAdView(Object p0, Object p1, Object p2) { }
    public AppLovinAdView() { }
}
