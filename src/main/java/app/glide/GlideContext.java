/*
 * Context wrapper that holds image-loading collaborators passed in by the caller, plus one static
 * OptionsHolder whose transition factory is the no-op one. The constructor only stores its
 * arguments and fixes the thread count, so nothing here validates or uses them.
 */
package app.glide;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideExperiments;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTargetFactory;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.util.GlideSuppliers;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;

public final class GlideContext extends ContextWrapper {
    public static final OptionsHolder defaultOptions;
    public final ArrayPool diskCache;
    public final GlideSuppliers.GlideSupplier registry;
    public final ImageViewTargetFactory pool;
    public final Glide.RequestOptionsFactory memoryCache;
    public final List components;
    public final ArrayMap factories;
    public final Engine requestOptions;
    public final GlideExperiments metrics;
    public final int threadCount;
    /**
     * The only non-final field; the constructor never sets it, so it starts null.
     */
    public RequestOptions engine;

    static {
        OptionsHolder optionsHolder = new OptionsHolder();
        optionsHolder.options = NoTransition.getFactory();
        defaultOptions = optionsHolder;
    }

    public GlideContext(Context context, ArrayPool diskCache, GlideSuppliers.GlideSupplier registry, ImageViewTargetFactory pool, Glide.RequestOptionsFactory memoryCache, ArrayMap factories, List components, Engine requestOptions, GlideExperiments metrics) {
        // Wraps the application context instead of the one passed in, so keeping this object does
        // not keep a shorter-lived context such as an activity reachable.
        super(context.getApplicationContext());
        this.diskCache = diskCache;
        this.registry = registry;
        this.pool = pool;
        this.memoryCache = memoryCache;
        this.components = components;
        this.factories = factories;
        this.requestOptions = requestOptions;
        this.metrics = metrics;
        // Fixed at 4 whatever the arguments are.
        this.threadCount = 4;
    }
}
