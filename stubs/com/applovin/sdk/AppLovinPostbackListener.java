// Stand-in for the AppLovin SDK type com.applovin.sdk.AppLovinPostbackListener (SDK not rebuilt).
package com.applovin.sdk;

public class AppLovinPostbackListener {
}
