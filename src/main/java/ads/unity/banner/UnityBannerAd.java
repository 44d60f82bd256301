/*
 * Wraps a loaded Unity BannerView so the manager can cache it and attach it to a container. It
 * reports the view's placement id as its ad unit id and returns the view itself as the attached
 * view. getResponse always returns null, and load and show store nothing.
 */
package ads.unity.banner;

import com.unity3d.services.banners.BannerView;

import java.nio.charset.StandardCharsets;

import app.ads8.ViewHolderBinder;
import app.ads9.AdResponse;
import app.ads9.ElapsedTimer;

public final class UnityBannerAd extends ElapsedTimer implements ViewHolderBinder {

    /**
     * Assigned by UnityBannerListener.onBannerLoaded right after construction; while it is null,
     * getAdUnitId and getAttachedView both return null.
     */
    public BannerView bannerView;
    @Override // app.ads8.ViewHolderBinder
    public AdResponse getResponse() {
        return null;
    }

    // Decodes an obfuscated message; the result is not kept.
    static {
        byte[] bytes = {};
        byte[] key = new byte[]{};
        int keyIndex = 0;

        for (int index = 0; index < bytes.length; ++keyIndex) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }

            bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
            ++index;
        }

        new String(bytes, StandardCharsets.UTF_8);
    }
    @Override
    public void load() {
        System.currentTimeMillis();
    }

    @Override
    public void show() {}

    @Override
    public void destroy() {
        // Decodes an obfuscated message; the result is not kept.
        byte[] bytes = {};
        byte[] key = new byte[]{};
        int keyIndex = 0;

        for (int index = 0; index < bytes.length; ++keyIndex) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }

            bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
            ++index;
        }

        new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public String getAdUnitId() {
        BannerView view = this.bannerView;
        // The null check lets an ad without a view report no id instead of throwing.
        return view != null ? view.getPlacementId() : null;
    }

    public android.view.View getAttachedView() {
        return bannerView;
    }
}
