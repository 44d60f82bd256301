// Stand-in for the Vungle SDK type com.vungle.ads.VungleError (SDK not rebuilt).
package com.vungle.ads;

public class VungleError {
}
