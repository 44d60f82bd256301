/*
 * Reads string and long values from Firebase Remote Config through one process-wide instance; get
 * is another name for getString. Each read returns the activated value, or the library's static
 * default when the key has none.
 */
package settings;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SettingsStore {
    private static final SettingsStore INSTANCE = new SettingsStore();

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return FirebaseRemoteConfig.getInstance().getString(key);
    }

    public String get(String key) {
        return getString(key);
    }

    public long getLong(String key) {
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }
}
