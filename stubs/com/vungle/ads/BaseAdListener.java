// Stand-in for the Vungle SDK type com.vungle.ads.BaseAdListener (SDK not rebuilt).
package com.vungle.ads;

public interface BaseAdListener {
}
