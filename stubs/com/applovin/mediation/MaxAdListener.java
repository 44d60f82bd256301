// Stand-in for the AppLovin SDK type com.applovin.mediation.MaxAdListener (SDK not rebuilt).
package com.applovin.mediation;

public class MaxAdListener {
}
