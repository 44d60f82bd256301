// Stand-in for the ironSource SDK type com.ironsource.mediationsdk.impressionData.ImpressionDataListener (SDK not rebuilt).
package com.ironsource.mediationsdk.impressionData;

public class ImpressionDataListener {
}
