/*
 * A draw listener tied to a TaskRunnable owner. Its onDraw is empty, so drawing triggers nothing.
 */
package app.draw;

import android.view.ViewTreeObserver;
import app.banner.TaskRunnable;

public final class ActivityDrawListener implements ViewTreeObserver.OnDrawListener {
    public final TaskRunnable owner;

    public ActivityDrawListener(TaskRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onDraw() {
    }
}
