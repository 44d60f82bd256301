/*
 * Contract for showing an ad on an Activity, with events reported to the given AdEventListener.
 */
package app.location;

import android.app.Activity;

import app.ads9.AdEventListener;

public interface ActivityAdCallback {
	void show(Activity activity, AdEventListener adShowCallback);
}
