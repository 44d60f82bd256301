/*
 * Base Glide ModelLoaderFactory that keeps a context and a data Class. For that class it builds a
 * UriModelLoader, backed by a File loader and a Uri loader taken from Glide's registry. It also
 * provides a helper that packs a permission list and request code into a Bundle, and a no-op
 * requestPermissions for subclasses to override.
 */
package app.loader;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import app.imageload.ImageStageHandler;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import slots.AdSlot;

public abstract class UriLoaderFactory implements ModelLoaderFactory {
    /**
     * Holds the constructor's Context; build casts it to Context and getOptions casts it to
     * AdSlot.
     */
    public Object slot;
    /**
     * Holds the output data Class that build casts and passes on.
     */
    public Object options;

    public void requestPermissions(List list, int i, ImageStageHandler imageStageHandler) {
    }

    public UriLoaderFactory(Context context2, Object obj) {
        this.slot = context2;
        this.options = obj;
    }

    /**
     * An ArrayList is put into the bundle as is, while any other List is first copied into a new
     * ArrayList. The elements must be Parcelable for the bundle to be written.
     */
    public static Bundle createPermissionBundle(List list, int i) {
        Bundle bundle = new Bundle();
        bundle.putInt("request_code", i);
        if (list instanceof ArrayList) {
            bundle.putParcelableArrayList("request_permissions", (ArrayList) list);
        } else {
            bundle.putParcelableArrayList("request_permissions", new ArrayList(list));
        }
        return bundle;
    }

    public AdSlot getOptions() {
        return (AdSlot) this.slot;
    }

    @Override
    public void teardown() {
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory modelRegistry) {
        Class cls = (Class) this.options;
        // Both inner loaders come from the registry for the same output class, one for File models
        // and one for Uri models, so the UriModelLoader can delegate to either.
        return new UriModelLoader((Context) this.slot, modelRegistry.build(File.class, cls), modelRegistry.build(Uri.class, cls), cls);
    }

    /**
     * Leaves both fields null; build needs both to be set before it is called.
     */
    public UriLoaderFactory() {
        this.slot = null;
        this.options = null;
    }
}
