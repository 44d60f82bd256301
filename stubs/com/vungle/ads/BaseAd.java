// Stand-in for the Vungle SDK type com.vungle.ads.BaseAd (SDK not rebuilt).
package com.vungle.ads;

public class BaseAd {
}
