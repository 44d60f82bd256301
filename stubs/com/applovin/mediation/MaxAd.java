// Stand-in for the AppLovin SDK type com.applovin.mediation.MaxAd (SDK not rebuilt).
package com.applovin.mediation;

public class MaxAd {
}
