package handlers;

import android.app.Activity;

import app.ads9.AdEventListener;
import app.location.ActivityAdCallback;
import app.time.Clock;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import io.reactivex.functions.Consumer;

/**
 * The error end of a background job, where the failure is only logged; kind 17 is also the wall
 * clock.
 */
public final class ErrorAction implements Consumer<Throwable>, Clock {
    public final int kind;

    public static volatile ErrorAction instance;
    public static ActivityAdCallback settings;

    public ErrorAction(int kind) {
        this.kind = kind;
    }

    /** Startup open ad: shown through settings when the remote switch is on; the callback hears the end. */
    public void loadSwitch(Activity activity, String switchKey, AdEventListener callback) {
        if (settings != null && FirebaseRemoteConfig.getInstance().getBoolean(switchKey)) {
            settings.show(activity, callback);
        } else {
            callback.onAdVisibilityChanged(false);
        }
    }

    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }
}
