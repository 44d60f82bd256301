/*
 * Loads an ad for an AdSlot and shows one for AdStateFlags, reporting through AdLoadCallback2.
 */
package app.ads9;

import android.content.Context;
import slots.AdSlot;

public interface AdLoader {
    void loadAd(Context context, AdSlot ads, AdLoadCallback2 callback);

    void showAd(Context context, AdStateFlags ads, AdLoadCallback2 callback);
}
