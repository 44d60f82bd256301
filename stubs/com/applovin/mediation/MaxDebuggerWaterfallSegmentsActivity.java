// Stand-in for the AppLovin SDK type com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity (SDK not rebuilt).
package com.applovin.mediation;

public class MaxDebuggerWaterfallSegmentsActivity extends android.app.Activity {
}
