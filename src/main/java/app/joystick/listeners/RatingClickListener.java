package app.joystick.listeners;

import android.view.View;

import app.imageload.TaskDispatcher;

/**
 * A tap on the rating dialog's stars: five stars count as rated (TaskDispatcher kind 19).
 */
public final class RatingClickListener implements View.OnClickListener {
    public final Object holder;

    public RatingClickListener(Object holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        new TaskDispatcher(this, 19).run();
    }
}
