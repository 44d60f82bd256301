// Stand-in for the AppLovin SDK type com.applovin.mediation.MaxAdFormat (SDK not rebuilt).
package com.applovin.mediation;

public class MaxAdFormat {
}
