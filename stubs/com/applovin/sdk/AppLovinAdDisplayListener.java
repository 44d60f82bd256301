// Stand-in for the AppLovin SDK type com.applovin.sdk.AppLovinAdDisplayListener (SDK not rebuilt).
package com.applovin.sdk;

public class AppLovinAdDisplayListener {
}
