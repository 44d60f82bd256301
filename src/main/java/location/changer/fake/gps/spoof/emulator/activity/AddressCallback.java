/*
 * Consumer for a favourite lookup that ignores the result value and sets the saved flag and star
 * icon from its kind alone.
 */
package location.changer.fake.gps.spoof.emulator.activity;

import io.reactivex.functions.Consumer;
import location.changer.fake.gps.spoof.emulator.R;

import app.util.WindowUtils;

/**
 * The favourite look-up of the shown place: kind 0 found (saved star), kind 1 not found.
 */
public final class AddressCallback implements Consumer<Object> {
    public final MockLocationActivity activity;
    public final int kind;

    public AddressCallback(MockLocationActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        MockLocationActivity act = activity;
        act.favoriteSaved = kind == 0;
        // The drawable is resolved from a theme attribute, so it follows the active theme.
        act.mIvFavorites.setImageDrawable(WindowUtils.getThemeDrawable(act, kind == 0 ? R.attr.map_saved : R.attr.map_unsaved));
    }
}
