/*
 * Adds one method to the ad lifecycle calls: rendering an ad for a slot and placement into an
 * activity's view group.
 */
package app.ads8;

import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import app.lifecycle.util.LifecycleObserverAdapter;
import lifecycle.AdLifecycle;
import slots.AdSlot;

public interface AdRenderer extends AdLifecycle {
    void renderAd(ComponentActivity activity, ViewGroup viewGroup, AdSlot adSize, String placementId, LifecycleObserverAdapter adapter);
}
