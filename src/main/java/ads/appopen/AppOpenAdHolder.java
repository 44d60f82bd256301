/*
 * Wraps an AppOpenAd as an AdHandle for the manager, which reads the public appOpenAd field
 * directly before showing. getAdUnitId forwards to the wrapped ad and gives null when the holder
 * was built with null, and getResponse wraps this holder in a MessageHandler with code 16.
 */
package ads.appopen;

import app.ads9.AdHandle;
import app.ads9.AdResponse;
import app.messaging.MessageHandler;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class AppOpenAdHolder implements AdHandle {
    public final AppOpenAd appOpenAd;

    // Decodes an obfuscated string; the result is discarded.
    static {
        // Each byte is XORed with mask[k], and k wraps after the last mask entry, so the 14 bytes
        // use mask indexes 0 to 7 and then 0 to 5.
        byte[] data = {-64, 88, -91, -84, -126, 30, 90, 49, -50, 76, -83, -83, -95, 59};
        byte[] mask = {-127, 60, -56, -61, -32, 95, 42, 65};
        int length = data.length;
        int maskLength = mask.length;
        int i = 0;
        int k = 0;
        while (i < length) {
            if (k >= maskLength) {
                k = 0;
            }
            data[i] ^= mask[k];
            i++;
            k++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
    }

    @Override
    public final String getAdUnitId() {
        return appOpenAd != null ? appOpenAd.getAdUnitId() : null;
    }

    @Override
    public final void show() {
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void load() {
        System.currentTimeMillis();
    }

    @Override
    public final AdResponse getResponse() {
        return new MessageHandler(this, 16);
    }

    public AppOpenAdHolder(AppOpenAd appOpenAd) {
        this.appOpenAd = appOpenAd;
    }
}
