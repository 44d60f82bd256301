// Stand-in for the AppLovin SDK type com.applovin.mediation.MaxDebuggerAdUnitDetailActivity (SDK not rebuilt).
package com.applovin.mediation;

public class MaxDebuggerAdUnitDetailActivity extends android.app.Activity {
}
