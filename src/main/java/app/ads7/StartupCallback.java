/*
 * Callback that StartupTask mode 1 queues through RemoteConfigLoader, holding the two preference
 * keys that mode computed. On success it hands them, with the application, to an AdTask on a
 * background thread; on failure nothing else happens.
 */
package app.ads7;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import app.ads2.AdTask;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;
import app.core2.TaskCallback;
import threading.TaskRunner;

public final class StartupCallback implements TaskCallback {
    public final AdsInitializer owner;
    public final MyApplication  application;
    /**
     * Key under which the sampling rate is read: the network value, a decoded suffix and the app's
     * versionName joined together.
     */
    public final String         appName;
    /**
     * Key for the stored sampling threshold, built from appName through Hasher plus a decoded
     * suffix.
     */
    public final String         appNameHash;

    public StartupCallback(AdsInitializer adsInitializer, MyApplication myApplication, String appName, String appNameHash) {
        this.owner = adsInitializer;
        this.application = myApplication;
        this.appName = appName;
        this.appNameHash = appNameHash;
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
        // Work moves off the calling thread; AdTask receives this callback together with both
        // keys.
        TaskRunner.getInstance().runInBackground(new AdTask(this, this.application, this.appName, this.appNameHash, 18));
    }
}
