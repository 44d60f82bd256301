/*
 * Implements the AdHandle contract as a mutable holder of ad settings: public fields for the unit
 * id, readiness, retry count, token, name and region, plus one CardText built in the constructor.
 * load, show and destroy each run an XOR pass over local byte arrays and write no field, so any
 * call order leaves the object as it was. getResponse and getAdUnitId return null rather than a
 * field value. toString is the one member that reads the fields, joining labels from AdLog.decode
 * with their values.
 */
package app.banner;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.ads9.AdHandle;
import app.ads9.AdResponse;

import codec.AdLog;

import promo.CardText;

public final class AdConfigHolder implements AdHandle {
    public String adUnitId;
    public boolean ready;
    /**
     * Starts at zero and no method here changes it; it is public, so only holders of the object
     * can update it.
     */
    public int retryCount = 0;
    public String token;
    /**
     * Final and assigned once in the constructor, so each instance owns exactly one CardText for
     * its lifetime; toString prints it last.
     */
    public final CardText config;
    public boolean verified;
    public String name;
    public String region;

    static {
        // XOR-decodes the data with a repeating key
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            // The key index wraps at a fixed 8 rather than at key.length, so data byte n is XORed
            // with key[n % 8]; for example, byte 9 uses key[1].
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

    /**
     * Creates the CardText before the object is reachable, so config is never null after
     * construction.
     */
    public AdConfigHolder() {
        CardText config = new CardText();
        this.config = config;
    }

    @Override
    public final AdResponse getResponse() {
        // Returns null, so callers must not dereference the response from this handle.
        return null;
    }

    @Override
    public final void show() {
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
    public final void destroy() {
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
    public final String getAdUnitId() {
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            // Unlike the passes in the other methods, this one wraps at key.length, so a key of
            // any size repeats: with a three-byte key, byte 4 uses key[1].
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        // The value set in the adUnitId field is not reported here; read the field directly to get
        // it.
        return null;
    }

    @Override
    public final void load() {
        byte[] data = {};
        byte[] key = {};
        int length = data.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        while (index < length) {
            if (keyIndex >= keyLength) {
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
    public final String toString() {
        // Builds a brace-closed description in which each decoded label comes before its field and
        // each string field is followed by a closing quote; a null field prints as "null" through
        // StringBuilder.append.
        StringBuilder sb = new StringBuilder();
        sb.append(AdLog.decode(new byte[]{}, new byte[]{}));
        sb.append(this.ready);
        sb.append(AdLog.decode(new byte[]{}, new byte[]{}));
        sb.append(this.adUnitId);
        sb.append('\'');
        sb.append(AdLog.decode(new byte[]{}, new byte[]{}));
        sb.append(this.name);
        sb.append('\'');
        sb.append(AdLog.decode(new byte[]{}, new byte[]{}));
        sb.append(this.region);
        sb.append('\'');
        sb.append(AdLog.decode(new byte[]{}, new byte[]{}));
        sb.append(this.token);
        sb.append('\'');
        sb.append(AdLog.decode(new byte[]{}, new byte[]{}));
        sb.append(this.config);
        sb.append('}');
        return sb.toString();
    }
}
