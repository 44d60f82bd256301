/*
 * Wraps a Unity ad unit id as an EventListener, so the adapter can report a loaded ad through its
 * callbacks and later read the id back for UnityAds.show. The id is fixed at construction;
 * getResponse always returns null, and load, show and destroy return nothing.
 */
package app.ads5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import location.ui.helpers.EventListener;
import app.ads9.AdResponse;

public final class UnityAdInstance implements EventListener {
    /**
     * Read directly by UnityInterstitialAdapter as the placement passed to UnityAds.show.
     */
    public final String adUnitId;

    static {
        decode(new byte[]{-48, -38, -109, -70, -43, -5, 51, -55, -32, -58, -119, -113, -56}, new byte[]{-123, -76, -6, -50, -84, -78, 93, -67});
    }

    public UnityAdInstance(String unitId) {
        this.adUnitId = unitId;
    }

    @Override
    public final AdResponse getResponse() {
        decode(new byte[]{102, 100, -113, 43, -64, -117, 8, -88, 71, 111, -108, 44, -103, -54, 5, -26, 80, 107, -120, 127, -41, -60, 21, -26, 84, 111, -110, 127, -21, -50, 18, -74, 92, 100, -107, 58, -16, -59, 7, -87}, new byte[]{51, 10, -26, 95, -71, -85, 97, -58});
        return null;
    }

    @Override
    public final void load() {
        System.currentTimeMillis();
    }

    @Override
    public final void show() {

    }

    @Override
    public final void destroy() {
        decode(new byte[]{125, 77, -20, 19, -112, -78, 34, 38, 124, 70, -9, 20, -55, -13, 47, 104, 107, 66, -21, 71, -121, -3, 63, 104, 111, 70, -15, 71, -90, -4, 27, 41, 113, 78, -32, 9, -99, -41, 61, 45, 102, 87, -55, 14, -102, -26, 46, 38, 109, 81},new byte[]{8, 35, -123, 103, -23, -110, 75, 72});
    }

    @Override
    public final String getAdUnitId() {
        return this.adUnitId;
    }

    // XORs the data with the repeating key and returns it as UTF-8 text.
    private static String decode(byte[] data, byte[] key) {
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            // Wraps the key index, so with an 8-byte key, data byte 8 is XORed with key[0] again.
            if (keyIndex >= key.length) {
                keyIndex = 0;
            }
            // Overwrites the caller's array in place; every call site passes a new array literal,
            // so nothing else sees the change.
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        return new String(data, charset);
    }

}
