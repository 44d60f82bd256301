// Stand-in for the AppLovin SDK type com.applovin.sdk.AppLovinAd (SDK not rebuilt).
package com.applovin.sdk;

public class AppLovinAd {
}
