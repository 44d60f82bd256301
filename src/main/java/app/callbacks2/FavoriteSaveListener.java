/*
 * Callback notified with the location entry that was saved as a favorite.
 */
package app.callbacks2;

import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

public interface FavoriteSaveListener {
    void onFavoriteSaved(LocationBean bean);
}
