/*
 * Holds one ad slot and its placement id, plus weak references to the container and the ad view,
 * so the holder does not keep those views alive. clear() resets the tag on both views and drops
 * the references. After that, getView and getContainer return null, as they also do once a view
 * has been collected. The factory is always the shared AdFactory.INSTANCE.
 */
package app.ads8;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

import app.ads9.AdStateFlags;
import slots.AdSlot;

public final class AdHolder extends AdStateFlags {
    public final AdFactory factory;
    public WeakReference containerRef = null;
    public WeakReference viewRef = null;

    public AdHolder(AdSlot adSlot, String placementId, ViewGroup baseAdContainer, ViewGroup baseAdView) {
        AdFactory defaultFactory = AdFactory.INSTANCE;
        // slot and options are inherited from AdStateFlags, and the placement id is kept in
        // options.
        this.slot = adSlot;
        this.options = placementId;
        this.containerRef = new WeakReference(baseAdContainer);
        this.viewRef = new WeakReference(baseAdView);
        this.factory = defaultFactory;
    }

    /**
     * Clears the tag of each referenced view and then nulls that reference, so a second call skips
     * both blocks.
     */
    public final void clear() {
        WeakReference weakReference = this.containerRef;
        if (weakReference != null) {
            ((ViewGroup) weakReference.get()).setTag(null);
            this.containerRef = null;
        }
        WeakReference weakReference2 = this.viewRef;
        if (weakReference2 != null) {
            ((View) weakReference2.get()).setTag(null);
            this.viewRef = null;
        }
    }

    public final AdFactory getFactory() {
        return this.factory;
    }

    public final View getView() {
        WeakReference weakReference = this.viewRef;
        return weakReference == null ? null : (View) weakReference.get();
    }

    public final ViewGroup getContainer() {
        WeakReference weakReference = this.containerRef;
        return weakReference == null ? null : (ViewGroup) weakReference.get();
    }
}
