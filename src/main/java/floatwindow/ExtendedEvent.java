/*
 * Tracks whether one float window is shown. The first show adds the view through its host. Later
 * shows and hides only change the view's visibility, and dismiss removes the view through the
 * host.
 */
package floatwindow;

import android.view.View;

import floatview.FloatView;

public final class ExtendedEvent extends ShowTask {
    public FloatConfig config;
    public FloatView host;
    public boolean enabled;
    public boolean firstShow;
    public int touchSlop;

    @Override
    public void show() {
        if (firstShow) {
            host.init();
            firstShow = false;
        } else {
            config.view.setVisibility(View.VISIBLE);
        }
        enabled = true;
    }

    public void hide() {
        config.view.setVisibility(View.INVISIBLE);
        enabled = false;
    }

    @Override
    public void dismiss() {
        host.dismiss();
        enabled = false;
    }
}
