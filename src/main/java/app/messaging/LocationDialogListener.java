/*
 * Ad loader that can also show a location dialog from a BaseActivity and reports the outcome
 * through a ResultCallback.
 */
package app.messaging;

import app.ads9.AdLoader;

import location.changer.fake.gps.spoof.emulator.base.BaseActivity;

public interface LocationDialogListener extends AdLoader {
    void showLocationDialog(BaseActivity baseActivity, String str, ResultCallback resultCallback);
}
