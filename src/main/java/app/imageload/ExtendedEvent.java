/*
 * Holds the parameters of one image load (model, size, options and target classes) and answers
 * registry queries for it. getLoadData builds the load data from every model loader the registry
 * has for the model, and caches the list on its first call. getLoadPath and getSourceEncoder pass
 * straight through to the registry.
 */
package app.imageload;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;

import java.util.ArrayList;
import java.util.List;

public final class ExtendedEvent {
    public Registry registry;
    public Object model;
    public Class resourceClass;
    public Class transcodeClass;
    public int width;
    public int height;
    public Options options;
    public Key signature;
    public Priority priority;
    public DiskCacheStrategy priorityStrategy;
    public GlideSupplier<DiskCache> pool;
    private List loadData;

    public List getLoadData() {
        // Built once and never rebuilt, so registry, model, width, height and options must be set
        // before the first call.
        if (loadData == null) {
            loadData = new ArrayList();
            for (ModelLoader loader : registry.getModelLoaders(model)) {
                Object data = loader.buildLoadData(model, width, height, options);
                // A loader that returns null load data for this model, size and options is left
                // out.
                if (data != null) loadData.add(data);
            }
        }
        return loadData;
    }

    public LoadPath getLoadPath(Class dataClass) {
        return registry.getLoadPath(dataClass, resourceClass, transcodeClass);
    }

    public Encoder getSourceEncoder(Object data) {
        return registry.getSourceEncoder(data);
    }
}
