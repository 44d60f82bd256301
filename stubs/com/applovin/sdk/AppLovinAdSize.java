// Stand-in for the AppLovin SDK type com.applovin.sdk.AppLovinAdSize (SDK not rebuilt).
package com.applovin.sdk;

public class AppLovinAdSize {
}
