/*
 * Holds a three-state readiness flag for Firebase Remote Config and a queue of callbacks waiting
 * on it. Until the state leaves 0, runOrQueue parks each callback. After that it calls success for
 * state 1 and failure for any other value. fetchRemoteConfig resets the flag to 0 and starts a
 * fetch-and-activate whose completion goes to EmptyConsumer(16).
 */
package app.core2;

import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import app.heartbeat.EmptyConsumer;
import codec.AdLog;

public abstract class RemoteConfigLoader {
    public static final String labelA = AdLog.decode(new byte[]{}, new byte[]{});
    /**
     * These labels are fixed once, in the static block, from AdLog.decode results.
     */
    public static final String labelB;
    public static final String labelC;
    public static final String labelD;
    public static final String labelE;

    static {
        AdLog.decode(new byte[]{}, new byte[]{});
        labelB = AdLog.decode(new byte[]{}, new byte[]{});
        labelC = AdLog.decode(new byte[]{}, new byte[]{});
        labelD = AdLog.decode(new byte[]{}, new byte[]{});
        labelE = AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
        AdLog.decode(new byte[]{}, new byte[]{});
    }

    public static final ArrayList pendingCallbacks = new ArrayList();

    public static int readyState = 0;

    /**
     * Synchronized so a callback cannot be queued while another thread reads or changes the list
     * under this lock.
     */
    public static synchronized void runOrQueue(TaskCallback callback) {
        int state = readyState;
        if (state == 0) {
            pendingCallbacks.add(callback);
            return;
        }
        // Any nonzero state other than 1 counts as failure.
        if (state == 1) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
    }

    public static void fetchRemoteConfig() {
        byte[] data = new byte[]{};
        byte[] key = new byte[]{};
        int index = 0;
        int keyIndex = 0;
        // XOR with a repeating 8-byte key; the decoded text is not kept
        while (index < data.length) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
        // Resetting to 0 makes runOrQueue queue callers again while this fetch is in flight.
        readyState = 0;
        // Outside the main process the Firebase app is set up here before
        // FirebaseRemoteConfig.getInstance is used.
        if (!MyApplication.instance.isMainProcess()) {
            FirebaseApp.initializeApp(MyApplication.instance);
        }
        // A minimum fetch interval of zero lets every call reach the server instead of reusing a
        // recently fetched config.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(settings);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new EmptyConsumer(16));
    }
}
