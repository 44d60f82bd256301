// Stand-in for the AppLovin SDK type com.applovin.adview.AppLovinAdViewEventListener (SDK not rebuilt).
package com.applovin.adview;

public class AppLovinAdViewEventListener {
}
