/*
 * Wraps the SharedPreferences file named after the app package with typed getters and putters,
 * reads the package attribute of a manifest, and posts work through one main-thread Handler. Each
 * getter reads the whole map and returns its default when the key is missing or holds another
 * type, so no getter throws ClassCastException. Each putter writes with apply, which updates the
 * in-memory map at once and writes to disk later.
 */
package prefs;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import xmlconfig.XmlPermissionConfig;

public final class PrefsHelper {
    /**
     * The accessors below open the file named after the package, not this constant.
     */
    public static final String prefsName = "location.changer.fake.gps.spoof.emulator";
    /**
     * Bound to the main looper, so every posted runnable runs on the UI thread, whichever thread
     * posts it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by saveChoice and held only in memory, so it starts at 0 again in a new process.
     */
    public static int choice;

    public static String getPrefsName(Context context) { return context.getPackageName(); }
    public static String fileName(Context context) { return context.getPackageName(); }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    public static SharedPreferences.Editor edit(Context context) { return prefs(context).edit(); }
    public static SharedPreferences.Editor getEditor(Context context) { return prefs(context).edit(); }

    /** Emptied hidden keys make values of several types meet under one key: a value of another type reads as absent. */
    private static Object value(Context context, String key) { return prefs(context).getAll().get(key); }

    /**
     * The default comes before the key. A key holding the Long 5 returns def, since only an
     * Integer passes the check.
     */
    public static int getInt(Context context, int def, String key) { Object v = value(context, key); return v instanceof Integer ? (Integer) v : def; }
    public static int getIntValue(Context context, int def, String key) { return getInt(context, def, key); }
    public static void putInt(Context context, int value, String key) { edit(context).putInt(key, value).apply(); }
    public static void logCount(Context context, int value, String key) { putInt(context, value, key); }

    /**
     * A missing or non-string value reads as the empty string here, while read returns null.
     */
    public static String getString(Context context, String key) { return getString(context, key, ""); }
    public static String getString(Context context, String key, String def) { Object v = value(context, key); return v instanceof String ? (String) v : def; }
    public static String read(Context context, String key) { return getString(context, key, null); }
    public static void putString(Context context, String key, String value) { edit(context).putString(key, value).apply(); }
    public static void save(Context context, String key, String value) { putString(context, key, value); }

    /**
     * An Integer stored under the key is not widened, so this returns def for it.
     */
    public static long getLong(Context context, String key, long def) { Object v = value(context, key); return v instanceof Long ? (Long) v : def; }
    public static void putLong(Context context, String key, long value) { edit(context).putLong(key, value).apply(); }
    public static float getFloat(Context context, String key, float def) { Object v = value(context, key); return v instanceof Float ? (Float) v : def; }
    public static boolean getBoolean(Context context, String key, boolean def) { Object v = value(context, key); return v instanceof Boolean ? (Boolean) v : def; }
    public static void putBoolean(Context context, String key, boolean value) { edit(context).putBoolean(key, value).apply(); }

    /**
     * cookie picks an asset path added to the AssetManager; the parser reads the binary
     * AndroidManifest.xml found there.
     */
    public static XmlPermissionConfig loadXmlPermissions(Context context, int cookie) throws IOException, XmlPullParserException {
        XmlPermissionConfig config = new XmlPermissionConfig();
        XmlResourceParser parser = context.getAssets().openXmlResourceParser(cookie, "AndroidManifest.xml");
        try {
            // Stops at the first manifest start tag. If none appears, packageName is left unset.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && "manifest".equals(parser.getName())) {
                    config.packageName = parser.getAttributeValue(null, "package");
                    break;
                }
            }
        } finally {
            // Closing in finally frees the parser even when next throws on malformed XML.
            parser.close();
        }
        return config;
    }

    public static void saveChoice(int value) { choice = value; }

    public static void post(Runnable r) { handler.post(r); }
    /**
     * Only the runnable and the delay are used; the activity is not held.
     */
    public static void postDelayed(int ms, Activity activity, Runnable r) { handler.postDelayed(r, ms); }
    /**
     * A null token removes every pending runnable and message on the shared handler, including
     * those posted by other callers.
     */
    public static void release() { handler.removeCallbacksAndMessages(null); }
    public static void refresh() { }
    public static void resetState() { }
}
