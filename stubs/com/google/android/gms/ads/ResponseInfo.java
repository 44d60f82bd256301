// Stand-in for Google Mobile Ads (ResponseInfo)
package com.google.android.gms.ads;

public class ResponseInfo {
    /** No mediation adapter served the ad. */
    public String getMediationAdapterClassName() { return null; }
}
