// Stand-in for the AppLovin SDK type com.applovin.sdk.AppLovinAdRewardListener (SDK not rebuilt).
package com.applovin.sdk;

public class AppLovinAdRewardListener {
}
