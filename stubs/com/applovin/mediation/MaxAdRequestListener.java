// Stand-in for the AppLovin SDK type com.applovin.mediation.MaxAdRequestListener (SDK not rebuilt).
package com.applovin.mediation;

public class MaxAdRequestListener {
}
