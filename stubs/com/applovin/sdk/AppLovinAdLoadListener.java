// Stand-in for the AppLovin SDK type com.applovin.sdk.AppLovinAdLoadListener (SDK not rebuilt).
package com.applovin.sdk;

public class AppLovinAdLoadListener {
}
