// Stand-in for the ironSource SDK type com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo (SDK not rebuilt).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
