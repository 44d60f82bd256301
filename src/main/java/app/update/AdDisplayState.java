/*
 * Process-wide singleton that holds the shared state of an ad display: four atomic flags,
 * counters, the tracked activity and dialog, and helper objects. The weak activity reference is
 * dropped when that activity pauses. showFallback closes and forgets the dialog.
 */
package app.update;

import android.app.Activity;
import app.callbacks2.MapStyleDialog;
import app.content.ContentSource;
import app.control.DisplayController;
import app.libraries.TaggedWrapper;
import app.ui.AppActivityCallbacks;
import app.ui.AppTaskCallbacks;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdDisplayState {
    public static final AdDisplayState instance = new AdDisplayState();

    public final AtomicBoolean active = new AtomicBoolean();
    public final AtomicBoolean dismissed = new AtomicBoolean();
    public final AtomicBoolean flag = new AtomicBoolean();
    public final AtomicBoolean inProgress = new AtomicBoolean();
    /**
     * Starts as an empty weak reference instead of null, so get() can always be called on it.
     */
    public WeakReference activityRef = new WeakReference(null);
    public Activity activity;
    public int count;
    public int showCount;
    public TaggedWrapper wrapper;
    public ContentSource contentSource;
    public DisplayController controller;
    public MapStyleDialog dialog;
    public AppTaskCallbacks lifecycleTask;
    public AppActivityCallbacks stateListener;
    public Object owner;
    public Object callback;

    public Object getOwner() { return owner; }

    public Object getCallback() { return callback; }

    public void onActivityPaused(Activity paused) {
        // Cleared only when the paused activity is the one being tracked; pausing any other
        // activity leaves the reference in place.
        if (activityRef.get() == paused) activityRef = new WeakReference(null);
    }

    public void showFallback(Activity host) {
        // Dismisses the dialog only while it is showing, then drops the reference in either case.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
    }
}
