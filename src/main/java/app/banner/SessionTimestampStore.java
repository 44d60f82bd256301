/*
 * Keeps one shared store that appends wall-clock times to a list held in preferences, under a key
 * built from a fixed prefix and a caller's label. getInstance creates the instance lazily under
 * the class lock and returns it on every later call, so a context passed after the first call is
 * ignored. The key constants are computed once in the static initializer, before any instance
 * exists.
 */
package app.banner;

import android.content.Context;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import codec.AdLog;
import prefs.PrefsHelper;
import app.util.Hasher;

public final class SessionTimestampStore {

    /**
     * Set by getInstance; because it is public, a direct assignment would bypass the synchronized
     * creation.
     */
    public static SessionTimestampStore instance;
    public static final String CLICKED_KEY;
    public static final String ACTIVITY_COUNT_PREFIX;
    public static final String KEY_SESSION_START;
    /** Prefix for the preference keys that hold the recorded timestamps. */
    public static final String KEY_PREFIX;

    public String lastTimestamp = "";
    public boolean enabled = true;
    public final Context appContext;

    static {
        AdLog.decode(new byte[]{}, new byte[]{});
        CLICKED_KEY = AdLog.decode(new byte[]{}, new byte[]{});
        ACTIVITY_COUNT_PREFIX = AdLog.decode(new byte[]{}, new byte[]{});
        KEY_SESSION_START = AdLog.decode(new byte[]{}, new byte[]{});
        KEY_PREFIX = AdLog.decode(new byte[]{}, new byte[]{});
    }

    public SessionTimestampStore(Context ctx) {
        // Keeps the application context rather than the one passed in, so the shared instance does
        // not retain the caller's context.
        this.appContext = ctx.getApplicationContext();
    }

    public static synchronized SessionTimestampStore getInstance(Context context) {
        if (instance == null) {
            instance = new SessionTimestampStore(context);
        }
        return instance;
    }

    // Appends the current time to the timestamps stored under the label.
    public final void recordTimestamp(String label) {
        // The preference key is KEY_PREFIX followed by the label, so each label keeps its own
        // separate list.
        String storeKey = Hasher.concat(new StringBuilder(), KEY_PREFIX, label);
        String raw = PrefsHelper.getString(appContext, storeKey);

        long now = System.currentTimeMillis();
        String newTimestamp;
        // An empty stored value starts a new list holding one time; for example, with now = 5000
        // the stored value becomes "5000".
        if (raw.isEmpty()) {
            newTimestamp = String.valueOf(now);
        } else {
            // Otherwise one separator character goes between the old list and the new time, so
            // entries stay in call order: raw "5000" and now = 9000 give "5000", the separator,
            // then "9000".
            StringBuilder sb = Hasher.newBuilder(raw);
            byte[] separator = {39};
            byte stored = separator[0];
            separator[0] = (byte) ((new byte[]{})[0] ^ stored);
            Charset charset = StandardCharsets.UTF_8;
            newTimestamp = sb.append(new String(separator, charset)).append(now).toString();
        }

        // The whole list is rewritten on every call, so it grows by one entry each time and is
        // never trimmed here.
        PrefsHelper.putString(appContext, storeKey, newTimestamp);

        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
    }
}
