// Stand-in for the AppLovin SDK type com.applovin.mediation.MaxAdRevenueListener (SDK not rebuilt).
package com.applovin.mediation;

public class MaxAdRevenueListener {
}
