/*
 * Extends UrlFilter with a fixed set of network settings: text values from AdLog.decode, a refresh
 * interval of thirty seconds, the icon shown, and -1 for both the per-session and per-activity
 * caps. The final fields are fixed at construction. delayMillis, clickLimits, hideAfterClick and
 * trackClicks stay mutable and start at -1, null, false and false.
 */
package app.banner;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.ads9.UrlFilter;

import codec.AdLog;

public final class NetworkConfig extends UrlFilter {
    public final String placement;
    public final String segment;
    public final String subject;
    public final boolean showIcon;
    public final int maxPerActivity;
    public final int maxPerSession;
    /**
     * Always 30000 ms, that is 30 seconds, as set in the constructor.
     */
    public final long refreshIntervalMs;
    public final String host;
    public long delayMillis = -1L;
    public String clickLimits = null;
    public boolean hideAfterClick = false;
    public boolean trackClicks = false;

    public NetworkConfig() {
        // XOR-decodes the data with a repeating key
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < data.length) {
            // Wraps the key index at 8 regardless of the key's length.
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        String placement = AdLog.decode(new byte[]{}, new byte[]{});
        this.placement = placement;
        this.refreshIntervalMs = 30000L;
        this.segment = AdLog.decode(new byte[]{}, new byte[]{});
        this.subject = AdLog.decode(new byte[]{}, new byte[]{});
        this.host = AdLog.decode(new byte[]{}, new byte[]{});
        this.showIcon = true;
        this.maxPerSession = -1;
        this.maxPerActivity = -1;
    }
}
