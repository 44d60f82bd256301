package app.location;

import android.app.Activity;

import adcallbacks.AdShowCallback;

/**
 * Shows an ad over activity; adShowCallback receives visibility changes.
 */
public interface ActivityAdCallback {
	void show(Activity activity, AdShowCallback adShowCallback);
}
