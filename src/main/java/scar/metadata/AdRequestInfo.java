package scar.metadata;

import android.app.Activity;

/** A loaded SCAR full-screen ad that can be shown. */
public interface AdRequestInfo {
    void showAd(Activity activity);
}
