/*
 * Callback that StartupTask mode 2 queues through RemoteConfigLoader. On success it rereads the
 * stored value for the component's label and applies it as the timestamp. On failure it only
 * builds a log string.
 */
package app.ads7;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import settings.SettingsStore;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import app.core2.TaskCallback;
import threading.TaskRunner;

public final class SecondStartupCallback implements TaskCallback {
    public final AdsInitializer owner;
    public final MyApplication application;

    public SecondStartupCallback(AdsInitializer adsInitializer, MyApplication myApplication) {
        this.owner = adsInitializer;
        this.application = myApplication;
    }

    @Override
    public final void onFailure() {
        String tag = this.owner.tag;
        byte[] bArr = {};
        byte[] bArr2 = {};
        int length = bArr.length;
        int length2 = bArr2.length;
        int i = 0;
        int i2 = 0;
        // XOR-decodes a message that is not used further.
        while (i < length) {
            if (i2 >= length2) {
                i2 = 0;
            }
            bArr[i] ^= bArr2[i2];
            i++;
            i2++;
        }
        Charset charset = StandardCharsets.UTF_8;
        new String(bArr, charset);
    }

    @Override
    public final void onSuccess() {
        // The read runs on a background thread. A returned value of 0 leaves the current timestamp
        // untouched, while any other value, such as 42, replaces it.
        TaskRunner.getInstance().runInBackground(() -> {
            long value = SettingsStore.getInstance().getLong(owner.getComponent().getLabel());
            if (value != 0L) owner.getComponent().setTimestamp(value);
        });
    }
}
