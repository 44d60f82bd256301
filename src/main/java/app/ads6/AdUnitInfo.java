/*
 * Ad handle that carries only a Unity placement id. AdProvider and AdLoadListener return it as the
 * success value of a load. Its lifecycle methods change no state, and getResponse always returns
 * null.
 */
package app.ads6;

import java.nio.charset.StandardCharsets;

import app.ads9.AdHandle;

import app.ads9.AdResponse;

public final class AdUnitInfo implements AdHandle {

    /**
     * The id is taken as given; AdProvider only builds this after checking that the id is not
     * empty.
     */
    public final String adUnitId;

    static {
        // decodes an obfuscated string; the result is not used
        byte[] encoded = {57, -33, 87, -77, 100, -125, 116, -21, 13, -61, 90, -122, 121};
        byte[] mask = {108, -79, 62, -57, 29, -47, 17, -100};
        for (int i = 0, k = 0; i < 13; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            encoded[i] ^= mask[k];
        }
        new String(encoded, StandardCharsets.UTF_8);
    }

    public AdUnitInfo(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public final void load() {
        // Reads the clock and keeps nothing, so calling load has no effect on this handle.
        System.currentTimeMillis();
    }

    @Override
    public final void show() {}

    @Override
    public final void destroy() {
        // decodes an obfuscated string; the result is not used
        byte[] encoded = {-119, -81, 94, 113, -37, 40, -128, 50, -117, -96, 69, 97, -126, 105, -106, 119, -97, -96,
            89, 37, -52, 103, -122, 119, -101, -92, 67, 37, -51, 102, -46, 39, -99, -72, 90, 96, -52, 124, -46, 50,
            -118, -92, 89, 113, -126, 100, -101, 36, -120, -92, 89, 96, -48};
        byte[] mask = {-4, -63, 55, 5, -94, 8, -14, 87};
        for (int i = 0, k = 0; i < 53; i++, k++) {
            if (k >= 8) {
                k = 0;
            }
            encoded[i] ^= mask[k];
        }
        new String(encoded, StandardCharsets.UTF_8);
    }

    @Override
    public final String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public final AdResponse getResponse() {
        // decodes an obfuscated string; the result is not used
        byte[] encoded = {89, -104, 55, -111, 119, 89, 22, -103, 91, -105, 44, -127, 46, 24, 0, -36, 79, -105, 48,
            -59, 96, 22, 16, -36, 75, -109, 42, -59, 124, 28, 23, -116, 67, -104, 45, -128, 46, 16, 10, -102, 67};
        byte[] mask = {44, -10, 94, -27, 14, 121, 100, -4};
        for (int i = 0, k = 0; i < encoded.length; i++, k++) {
            if (k >= mask.length) {
                k = 0;
            }
            encoded[i] ^= mask[k];
        }
        new String(encoded, StandardCharsets.UTF_8);
        // There is no response object, so callers of getResponse must handle null.
        return null;
    }
}
