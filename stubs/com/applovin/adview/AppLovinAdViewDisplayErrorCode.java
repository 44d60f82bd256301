// Stand-in for the AppLovin SDK type com.applovin.adview.AppLovinAdViewDisplayErrorCode (SDK not rebuilt).
package com.applovin.adview;

public class AppLovinAdViewDisplayErrorCode {
}
