/*
 * Shows an alert holding one text field, filled in with the place's current name. OK writes the
 * typed name onto the bean, stores it through AddressResolver, and then tells the host activity.
 * Cancel closes the dialog and changes nothing.
 */
package location.changer.fake.gps.spoof.emulator.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.callbacks2.FavoriteSaveListener;
import app.events.AddressResolver;
import location.changer.fake.gps.spoof.emulator.bean.LocationBean;

/** Names a place and saves it as a favorite (mode 0) or renames a saved one (other modes). */
public final class AddFavoriteDialog extends DialogFragment {
    /**
     * Only 0 adds a new favorite; any other value renames an existing one, looked up by the bean's
     * id.
     */
    public int mode;
    public LocationBean bean;

    public static AddFavoriteDialog create(int mode, LocationBean bean) {
        AddFavoriteDialog dialog = new AddFavoriteDialog();
        dialog.mode = mode;
        dialog.bean = bean;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText name = new EditText(getActivity());
        name.setText(bean.getDisplayName());
        // The host activity must implement FavoriteSaveListener, because the OK handler casts it
        // and would throw ClassCastException otherwise.
        return new AlertDialog.Builder(getActivity()).setView(name).setPositiveButton(android.R.string.ok, (d, w) -> {
            // The name goes onto the bean before either store call, so the add, the rename and the
            // listener all see the edited name.
            bean.setDisplayName(name.getText().toString());
            AddressResolver resolver = new AddressResolver(getActivity());
            if (mode == 0) {
                resolver.addFavorite(bean);
            } else {
                // The rename works through the id, so the bean must already be a saved favorite.
                resolver.renameFavorite(bean.getId(), bean.getDisplayName());
            }
            ((FavoriteSaveListener) getActivity()).onFavoriteSaved(bean);
        }).setNegativeButton(android.R.string.cancel, null).create();
    }
}
