// Stand-in for the AppLovin SDK type com.applovin.mediation.MaxAdExpirationListener (SDK not rebuilt).
package com.applovin.mediation;

public class MaxAdExpirationListener {
}
