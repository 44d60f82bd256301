// Stand-in for the AppLovin SDK type com.applovin.sdk.AppLovinSdk (SDK not rebuilt).
package com.applovin.sdk;

public class AppLovinSdk {
}
