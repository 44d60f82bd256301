// Stand-in for the AppLovin SDK type com.applovin.mediation.MaxError (SDK not rebuilt).
package com.applovin.mediation;

public class MaxError {
}
