package adformat;

import slots.AdSlot;

/**
 * The slot of the adaptive banners (AppUtils.showBannerAd).
 */
public final class AdFormat {
    public static final AdSlot BANNER = new AdSlot();
}
