// Stand-in for Google Mobile Ads (AdSize)
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Sizes the anchored adaptive banner from the width alone, ignoring the context, where the SDK
 * uses the screen: width/8 is kept within 50..90, so 320 gives 50 and 728 gives 90.
 */
public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() { return width; }
    public int getHeight() { return height; }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, Math.min(90, width / 8)));
    }
}
