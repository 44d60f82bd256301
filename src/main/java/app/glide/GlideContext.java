package app.glide;

import C1.v_2;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.collection.ArrayMap;

import java.util.List;

public final class GlideContext extends ContextWrapper {
    /**
     * Shared default. Clone it before changing options, since clones still share the options
     * object.
     */
    public static final OptionsHolder defaultOptions;
    public final D1.g_2 diskCache;
    public final g_2 registry;
    public final U3.e pool;
    public final A6.c memoryCache;
    public final List components;
    public final ArrayMap factories;
    public final v_2 requestOptions;
    public final C6.h_2 metrics;
    public final int threadCount;
    /**
     * Not final: set after construction.
     */
    public S1.e engine;

    static {
        OptionsHolder optionsHolder = new OptionsHolder();
        optionsHolder.options = U1.b_2.a;
        defaultOptions = optionsHolder;
    }

    public GlideContext(Context context, D1.g_2 diskCache, g_2 registry, U3.e pool, A6.c memoryCache, ArrayMap factories, List components, v_2 requestOptions, C6.h_2 metrics) {
        // Keeps the application context, so this long-lived object does not hold on to the passed
        // context.
        super(context.getApplicationContext());
        this.diskCache = diskCache;
        this.registry = registry;
        this.pool = pool;
        this.memoryCache = memoryCache;
        this.components = components;
        this.factories = factories;
        this.requestOptions = requestOptions;
        this.metrics = metrics;
        // Always 4, whatever the arguments.
        this.threadCount = 4;
    }
}
