// Stand-in for the ironSource SDK type com.ironsource.mediationsdk.impressionData.ImpressionData (SDK not rebuilt).
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
}
