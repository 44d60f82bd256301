/*
 * Handles the rating dialog's buttons, and the kind value picks the button. Each branch first
 * dismisses the dialog, then logs a click event chosen by whether the bar shows at most 3 stars.
 * Kind 0 calls the host's toggleMocking(true). Kind 1 opens a view link for low ratings, or for
 * higher ones shows a toast and runs an ActivityActionRunnable of kind 1 after 500 ms. Any other
 * kind opens the link for every rating.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

import app.analytics.Analytics;
import app.joystick.listeners.ActivityActionRunnable;

public final class RatingDialogClickListener implements View.OnClickListener {
    public final int kind;

    public final MapSettingsHolder dialog;

    public RatingDialogClickListener(MapSettingsHolder dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Analytics.logClick("rating_original_dialog_btn_click", "close");
                dialog.dismiss();
                // The raw float is compared, so 3.0 logs the sorry event while 3.5 and 4.0 log the
                // thank-you event.
                if (dialog.ratingBar.getRating() <= 3.0f) {
                    Analytics.logClick("rating_sorry_dialog_btn_click", "close");
                } else {
                    Analytics.logClick("rating_thank_dialog_btn_click", "close");
                }

                if (dialog.activity != null) {
                    ((MockLocationActivity) dialog.activity).toggleMocking(true);
                }
                return;
            }
            case 1: {
                dialog.dismiss();
                if (dialog.ratingBar.getRating() <= 3.0f) {
                    Analytics.logClick("rating_sorry_dialog_btn_click", "feedback");
                    // The view intent can only start when a host exists, and that host must be a
                    // MockLocationActivity.
                    RatingHost rateDialog = dialog.activity;
                    if (rateDialog != null) {
                        RatingHost ratingDialog = rateDialog;
                        String uri = "";
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                        ((MockLocationActivity) ratingDialog).startActivity(intent);
                    }
                } else {
                    Analytics.logClick("rating_thank_dialog_btn_click", "rate_on_google");
                    if (dialog.activity != null) {
                        ((MockLocationActivity) dialog.activity).showToast(R.string.please_give_us_5_stars_on_google_play);
                        MockLocationActivity MockLocationActivity = ((MockLocationActivity) dialog.activity);
                        // Handler() binds to the looper of the thread delivering the click. The
                        // runnable runs 500 ms after the toast is shown.
                        final Handler handler = new Handler();
                        Runnable runnable = new ActivityActionRunnable(MockLocationActivity, 1);
                        handler.postDelayed(runnable, 500L);
                    }
                }
                return;
            }

            default: {
                dialog.dismiss();
                // Unlike kind 1, the link opens for every rating, and only the logged event
                // differs.
                if (dialog.ratingBar.getRating() <= 3.0f) {
                    Analytics.logClick("rating_sorry_dialog_btn_click", "feedback");
                } else {
                    Analytics.logClick("rating_thank_dialog_btn_click", "feedback");
                }

                if (dialog.activity != null) {
                    RatingHost rateDialog = dialog.activity;
                    RatingHost ratingDialog = rateDialog;
                    String uri = "";
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
                    ((MockLocationActivity) ratingDialog).startActivity(intent);
                }
            }
        }
    }
}
