// Stand-in for the AppLovin SDK type com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters (SDK not rebuilt).
package com.applovin.mediation.adapter.parameters;

public class MaxAdapterResponseParameters {
}
