/*
 * A click listener that drops clicks arriving within 500 ms of the last accepted click and passes
 * the rest on to onSingleClick.
 */
package widget;

import android.os.SystemClock;
import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {
    private long lastClick;

    public abstract void onSingleClick(View view);

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // A lastClick of 0 means no click has been accepted yet. For example, with clicks at 1000,
        // 1300 and 1600 ms, only the first and the third get through.
        if (lastClick != 0 && now - lastClick < 500) return;
        lastClick = now;
        onSingleClick(view);
    }
}
