// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.AppLovinError (SDK not rebuilt).
package com.applovin.impl.sdk;

public class AppLovinError {
}
