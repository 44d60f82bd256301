/*
 * Attaches at most one BannerController to each banner container. watch or observe registers a
 * container with a resolver. show then asks the resolver for a wrapper and creates a controller
 * only when a wrapper exists, the container is not paused and it has no controller yet.
 * notifyChanged retries every registered container, and resume clears the pause and retries one.
 * reset releases a container's controller, and stop also forgets its resolver. All maps hold their
 * containers weakly, so views that are garbage-collected drop out of them.
 */
package app.banner;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import ads.unity.banner.BannerAdResolver;
import app.billing.NativeAdWrapper;
import location.changer.fake.gps.spoof.emulator.application.MyApplication;

public final class AdLifecycleManager {
    public static final AdLifecycleManager INSTANCE = new AdLifecycleManager();
    public static final AdLifecycleManager instance = INSTANCE;
    /**
     * Unlike the other maps this one is static, so the pause state is shared by all instances and
     * can be read through the static isPaused.
     */
    private static final WeakHashMap<ViewGroup, Boolean> paused = new WeakHashMap<>();
    private final WeakHashMap<ViewGroup, BannerAdResolver> resolvers = new WeakHashMap<>();
    private final WeakHashMap<ViewGroup, BannerController> controllers = new WeakHashMap<>();
    public final AtomicInteger loadState = new AtomicInteger(0);
    public final String cacheKey = "";

    public void watch(ViewGroup container, BannerAdResolver resolver) {
        resolvers.put(container, resolver);
        show(container);
    }

    public void observe(ViewGroup container, BannerAdResolver resolver) {
        watch(container, resolver);
    }

    private void show(ViewGroup container) {
        BannerAdResolver resolver = resolvers.get(container);
        NativeAdWrapper wrapper = resolver == null ? null : resolver.resolveAd();
        // A container that already has a controller is skipped, which makes repeated watch, resume
        // and notifyChanged calls idempotent until reset removes the controller.
        if (wrapper == null || isPaused(container) || controllers.containsKey(container)) return;
        controllers.put(container, new BannerController(container, wrapper.cards, 1, wrapper, null));
    }

    public void notifyChanged() {
        for (ViewGroup container : new ArrayList<>(resolvers.keySet())) show(container);
    }

    public static boolean isPaused(ViewGroup container) {
        return paused.containsKey(container);
    }

    public void pause(ViewGroup container) {
        paused.put(container, Boolean.TRUE);
    }

    public void resume(ViewGroup container) {
        paused.remove(container);
        show(container);
    }

    /**
     * The resolver stays registered, so a later resume or notifyChanged can attach a fresh
     * controller.
     */
    public void reset(ViewGroup container) {
        paused.remove(container);
        BannerController controller = controllers.remove(container);
        if (controller != null) controller.release();
    }

    public void stop(ViewGroup container) {
        reset(container);
        resolvers.remove(container);
    }

    public ArrayList parseItems(String json, MyApplication application) {
        // Empty, null or malformed JSON all yield an empty list instead of throwing, because
        // Gson's parse failures are RuntimeExceptions.
        if (TextUtils.isEmpty(json)) return new ArrayList();
        try {
            return new ArrayList(Arrays.asList(new Gson().fromJson(json, AdConfigHolder[].class)));
        } catch (RuntimeException e) {
            return new ArrayList();
        }
    }

    /**
     * Returns the final path segment, for example "img.png" for a path ending in /ads/img.png; a
     * URL with no path segments yields null.
     */
    public static String toFileName(String url) {
        return Uri.parse(url).getLastPathSegment();
    }
}
