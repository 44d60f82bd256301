// Stand-in for the AppLovin SDK type com.applovin.mediation.MaxReward (SDK not rebuilt).
package com.applovin.mediation;

public class MaxReward {
}
