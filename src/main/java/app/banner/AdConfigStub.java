/*
 * Implements AdHandle with minimal behavior and no fields, so all instances act alike. load only
 * reads the current time, show does nothing, and destroy runs an XOR pass over local bytes without
 * touching any state. getAdUnitId returns the UTF-8 text of its XOR-decoded bytes, and getResponse
 * returns null.
 */
package app.banner;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.ads9.AdHandle;
import app.ads9.AdResponse;

public final class AdConfigStub implements AdHandle {
    static {
        // XOR-decodes the data with a repeating key
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            // The key index wraps at a fixed 8, so data byte n uses key[n % 8].
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    @Override
    public void load() {
        System.currentTimeMillis();
    }

    @Override
    public void show() {
    }

    @Override
    public void destroy() {
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    @Override
    public String getAdUnitId() {
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            // Wraps at key.length, so a key of any length repeats: with a four-byte key, data byte
            // 6 is XORed with key[2].
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        // Unlike AdConfigHolder, this getter returns the decoded text, built from the bytes as
        // UTF-8.
        return new String(data, charset);
    }

    @Override
    public AdResponse getResponse() {
        return null;
    }
}
