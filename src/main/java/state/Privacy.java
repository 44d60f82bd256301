/*
 * Declares one method that loads an ad unit for an activity and reports to a callback.
 */
package state;

import android.app.Activity;

import app.billing.CallbackAdapter;

public interface Privacy {
    void loadAd(Activity activity, String adUnitId, CallbackAdapter callback);
}
