// Stand-in for the AppLovin SDK type com.applovin.mediation.MaxAdReviewListener (SDK not rebuilt).
package com.applovin.mediation;

public class MaxAdReviewListener {
}
