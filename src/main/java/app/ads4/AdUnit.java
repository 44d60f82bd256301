/*
 * Implements the ad handle contract with an ad unit that stores an ID and a state code. Its
 * getAdUnitId hides the ID while the state is 2, and getResponse always returns null. The other
 * lifecycle methods issue no load, show or teardown request.
 */
package app.ads4;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.ads9.AdHandle;
import app.ads9.AdResponse;

public final class AdUnit implements AdHandle {
    /**
     * Public and mutable, so callers assign it directly; it is reported only while state is not 2.
     */
    public String adUnitId;
    /**
     * Only the value 2 is interpreted here, where it suppresses the ad unit ID.
     */
    public int state;

    static {
        // XOR-decodes an embedded constant; the result is not used.
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            // The key index wraps to zero after eight bytes, so the key is applied cyclically
            // across the data.
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final String getAdUnitId() {
        // With state 2 this returns null even when adUnitId is set. Any other state, such as 0 or
        // 1, returns the field as it stands, which may itself be null.
        return this.state == 2 ? null : this.adUnitId;
    }

    @Override
    public final AdResponse getResponse() {
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            // Here the key index wraps at the key's own length rather than at eight.
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        return null;
    }

    @Override
    public final void load() {
        // The timestamp is read and discarded.
        System.currentTimeMillis();
    }

    @Override
    public final void show() {
        byte[] data = {};
        byte[] key = {};
        int i = 0;
        int k = 0;
        while (i < data.length) {
            if (k >= 8) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }
}
