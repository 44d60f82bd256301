/*
 * Sets an ImageView's drawable to a rounded copy of a bitmap, built by
 * Scheduler.createRoundedBitmap from the view's current size. It is meant to be posted to run
 * later. Both modes build the same drawable and differ only in which context object they pass.
 */
package app.joystick.listeners;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.glide.Scheduler;
import location.changer.fake.gps.spoof.emulator.activity.HowToUseActivity;

public final class BitmapImageRunnable implements Runnable {

    public final int mode;
    public final HowToUseActivity activity;
    public final ImageView view;
    public final Bitmap bitmap;

    @Override
    public final void run() {

        // Mode 0 passes the activity's selfActivity as the context; any other mode passes the
        // activity itself.
        switch (mode) {
            case 0:
                HowToUseActivity howToUseActivity = activity;
                ImageView imageView = view;
                Bitmap bitmap = this.bitmap;
                // The size is read when run() executes, not at construction, so posting after
                // layout gives real dimensions; a view that has not been laid out yet reports 0 by
                // 0.
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                // The last argument is the smaller side, for example 120 for a 200 by 120 view.
                imageView.setImageDrawable(Scheduler.createRoundedBitmap(howToUseActivity.selfActivity, bitmap, width, height, Math.min(width, height)));
                return;
            default:
                int width2 = this.view.getWidth();
                int height2 = this.view.getHeight();
                this.view.setImageDrawable(Scheduler.createRoundedBitmap(this.activity, this.bitmap, width2, height2, Math.min(width2, height2)));
                return;
        }
    }

    /*
     * Shows the bitmap as a rounded drawable sized to the image view.
     */
    public BitmapImageRunnable(HowToUseActivity howToUseActivity, ImageView imageView, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.activity = howToUseActivity;
        this.view = imageView;
        this.bitmap = bitmap;
    }
}
