package app.banner;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.ads9.UrlFilter;

import codec.AdLog;

public final class NetworkConfig extends UrlFilter {
    public final String path;
    public final String scheme;
    public final String port;
    public final boolean secure;
    public final int maxRetries;
    public final int priority;
    public final long timeoutMillis;
    public final String host;

    public NetworkConfig() {
        // XOR-decodes the data with a repeating key
        byte[] data = {};
        byte[] key = {};
        int index = 0;
        int keyIndex = 0;
        while (index < 14) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(data, charset);
        String path = AdLog.decode(new byte[]{}, new byte[]{});
        this.path = path;
        this.timeoutMillis = 30000L;
        this.scheme = AdLog.decode(new byte[]{}, new byte[]{});
        this.port = AdLog.decode(new byte[]{}, new byte[]{});
        this.host = AdLog.decode(new byte[]{}, new byte[]{});
        this.secure = true;
        this.priority = -1;
        this.maxRetries = -1;
    }
}
