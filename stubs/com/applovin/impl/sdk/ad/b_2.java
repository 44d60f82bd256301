// Stand-in for the AppLovin SDK type com.applovin.impl.sdk.ad.b_2 (SDK not rebuilt).
package com.applovin.impl.sdk.ad;

public class b_2 {
}
