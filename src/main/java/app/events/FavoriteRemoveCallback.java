/*
 * One object serves two roles. As a DatabaseTask, execute stores a preference flag; as a Consumer,
 * accept deletes a favorite and its map markers. Neither method reads kind, so the caller chooses
 * the behavior by the interface it invokes. accept expects a LocationBean and a
 * MockLocationActivity.
 */
package app.events;

import android.widget.Toast;

import com.google.android.gms.maps.model.Marker;

import app.rx.observers.ObserverWrapper;
import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;
import location.changer.fake.gps.spoof.emulator.base.BaseActivity;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;
import prefs.PrefsHelper;
import tasks.DatabaseTask;

/** Kind 6: the main screen's upgrade card is closed for good. Kind 7: the favorite found at the map place is removed. */
public final class FavoriteRemoveCallback implements DatabaseTask, Consumer {
    public final Object activity;
    public final int kind;

    public FavoriteRemoveCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void execute(ObserverWrapper emitter) {
        // The emitter is not used. The flag is written under "close main vip" in the activity's
        // preferences.
        PrefsHelper.putBoolean(((BaseActivity) activity).selfActivity, "close main vip", true);
    }

    @Override
    public void accept(Object obj) {
        LocationBean bean = (LocationBean) obj;
        MockLocationActivity mock = (MockLocationActivity) activity;
        // Deletes the row by the bean's id, then clears favoriteSaved so the screen no longer
        // treats this place as saved.
        mock.addressResolver.removeFavorite(bean.getId());
        mock.favoriteSaved = false;
        // A null marker list means there is nothing to remove on the map.
        if (mock.markers != null) {
            for (Object marker : mock.markers) {
                // Every marker whose tag equals the bean is removed, not just the first one.
                if (bean.equals(((Marker) marker).getTag())) {
                    ((Marker) marker).remove();
                }
            }
        }
        Toast.makeText(mock, R.string.removed_favorites, Toast.LENGTH_SHORT).show();
    }
}
