/*
 * Two things are tracked. Lifecycle callbacks keep the activities that have been created and not
 * yet destroyed, plus a weak reference to the last resumed one. Separately, draw listeners are
 * stored by key and attached to or detached from an activity's decor-view tree observer. register
 * and unregister must be given the same activity for a key, because detaching uses the activity
 * passed at that moment.
 */
package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the live activities and the resumed one (WindowUtils.activityTracker), and the draw
 * listeners registered on their windows.
 */
public class DrawListenerRegistry implements Application.ActivityLifecycleCallbacks {
    public final ArrayList<Activity> activities = new ArrayList<>();
    /**
     * Keyed by the string passed to register. Each key holds at most one listener, because
     * register first drops the old one.
     */
    public final HashMap<Object, Object> listeners = new HashMap<>();
    /**
     * A weak reference, so the last resumed activity can still be collected after it is destroyed.
     * It is null until the first resume.
     */
    public WeakReference<Activity> currentActivityRef;

    public void register(Activity activity, String key, ViewTreeObserver.OnDrawListener listener) {
        // Re-registering a key first detaches and forgets the earlier listener, so two listeners
        // for one key are never attached at once.
        unregister(activity, key);
        listeners.put(key, listener);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(listener);
    }

    public void unregister(Activity activity, String key) {
        Object listener = listeners.remove(key);
        // The map entry is already gone at this point. Nothing is detached when no listener was
        // stored or when the activity is null.
        if (listener != null && activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener((ViewTreeObserver.OnDrawListener) listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Each create adds one entry and each destroy removes one, so the list keeps creation
        // order.
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The reference changes only on the next resume. Pausing or destroying the activity does
        // not clear it.
        currentActivityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
