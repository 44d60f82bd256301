package app.callbacks;

import location.changer.fake.gps.spoof.emulator.activity.MyLocationActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

/**
 * Kind 8: once the location permission is granted, the my-location screen shows the device's
 * place.
 */
public final class AdShowCallback implements Runnable {
    public final BaseActivity activity;
    public final int kind;

    public AdShowCallback(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isGone()) ((MyLocationActivity) activity).refreshMyLocation();
    }
}
