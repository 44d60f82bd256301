/*
 * Shows a permission dialog. requestPermissions packs the permission list and request code into a
 * Bundle, adds the file and directory-chooser entries, and shows it through the AdSlot held in
 * `slot` under the tag "permission_dialog".
 */
package app.loader;

import app.imageload.ImageStageHandler;
import slots.AdSlot;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public final class ContextUriLoaderFactory extends UriLoaderFactory {
    public ContextUriLoaderFactory(Context context, Object obj) {
        super(context, obj);
    }

    @Override
    public void requestPermissions(List list, int i, ImageStageHandler imageStageHandler) {
        ((AdSlot) this.slot).getContext().getContentResolver();
        PermissionHelper.isAvailable();
        // The stage handler is marked inactive before the dialog is shown.
        imageStageHandler.active = false;
        AdSlot options = getOptions();
        // The bundle is built and shown while holding the AdSlot's monitor, so requests that share
        // a slot show their dialogs one at a time.
        synchronized (options) {
            // Only request code 42 marks the dialog as a directory chooser: i = 42 gives true, and
            // any other code gives false. file_uri is always put as null.
            Boolean valueOf = Boolean.valueOf(i == 42);
            Bundle createPermissionBundle = UriLoaderFactory.createPermissionBundle(list, i);
            createPermissionBundle.putParcelable("file_uri", null);
            createPermissionBundle.putBoolean("is_directory_chooser", valueOf.booleanValue());
            options.show(createPermissionBundle, "permission_dialog");
        }
    }
}
