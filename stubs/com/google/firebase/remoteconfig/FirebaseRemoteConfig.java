// Stand-in for Firebase Remote Config: no network; a fetch completes with nothing new, values are the defaults set.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();
    public FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.putAll(values);
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        // No fetch: always completes with false, meaning nothing new was activated.
        return Tasks.forResult(Boolean.FALSE);
    }

    public String getString(String key) {
        Object value = defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public long getLong(String key) {
        Object value = defaults.get(key);
        return value == null ? 0L : Long.parseLong(String.valueOf(value));
    }

    public double getDouble(String key) {
        Object value = defaults.get(key);
        return value == null ? 0.0 : Double.parseDouble(String.valueOf(value));
    }

    public boolean getBoolean(String key) {
        // Only "true" in any case counts here; the real getBoolean also accepts values such as 1,
        // yes or on.
        return Boolean.parseBoolean(String.valueOf(defaults.get(key)));
    }
}
