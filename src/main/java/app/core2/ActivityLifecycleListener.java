/*
 * Listener type that the dispatcher forwards activity lifecycle callbacks to; it adds no methods.
 */
package app.core2;

import android.app.Application;

public interface ActivityLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
