package app.core2;

import concurrent.AppContext;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import fetch.AdProvider;
import fetch.FetchContinuation;

import init.Initializer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import location.changer.fake.gps.spoof.emulator.application.MyApplication;

import remote.FetchResultHandler;
import remote.FetchSettings;
import remote.SettingsStore;
import app.integration.services.ServiceDispatcher;
import app.heartbeat.EmptyConsumer;
import tasks.DispatchCallable;
import util.AdLog;

public abstract class RemoteConfigLoader {
    public static final String labelA = AdLog.decode(new byte[]{}, new byte[]{});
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

    public static synchronized void runOrQueue(TaskCallback callback) {
        int state = readyState;
        if (state == 0) {
            pendingCallbacks.add(callback);
            return;
        }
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
        while (index < 20) {
            if (keyIndex >= 8) {
                keyIndex = 0;
            }
            data[index] ^= key[keyIndex];
            index++;
            keyIndex++;
        }
        new String(data, StandardCharsets.UTF_8);
        readyState = 0;
        if (!MyApplication.instance.isMainProcess()) {
            Initializer.initialize(MyApplication.instance);
        }
        FetchSettings configSettings = new FetchSettings();
        long defaultInterval = AdProvider.defaultMinimumFetchInterval;
        configSettings.minimumFetchIntervalSeconds = 0L;
        FetchSettings settings = new FetchSettings();
        settings.minimumFetchIntervalSeconds = configSettings.minimumFetchIntervalSeconds;
        SettingsStore configStore = SettingsStore.getInstance();
        DispatchCallable fetchTask = new DispatchCallable(2, configStore, settings);
        Tasks.call(configStore.executor, fetchTask);
        SettingsStore remoteStore = SettingsStore.getInstance();
        AdProvider configClient = remoteStore.fetchHandler;

        long remoteMinFetchInterval = configClient.metadata.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
        HashMap params = new HashMap(configClient.customHeaders);
        params.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        Task continueTask = configClient.fetchedStore.get().continueWithTask(configClient.executor, new FetchContinuation(configClient, remoteMinFetchInterval, params));
        Task onSuccessTask = continueTask.onSuccessTask(AppContext.INSTANCE, new ServiceDispatcher(27));
        Task onCompleteTask = onSuccessTask.onSuccessTask(remoteStore.executor, new FetchResultHandler(remoteStore));
        onCompleteTask.addOnCompleteListener(new EmptyConsumer(16));
    }
}
