// Stand-in for the Google Mobile Ads mediation type com.google.android.gms.ads.mediation.InitializationCompleteCallback (SDK not rebuilt).
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
}
