/*
 * Reacts to the first star rating picked in the rating dialog. It locks the bar, records the
 * whole-star count, and switches the text, background and analytics event to a thank-you or sorry
 * variant. It then hides the finger animation and hands the count to the host activity.
 */
package app.callbacks2;

import android.widget.RatingBar;
import android.view.View;

import location.changer.fake.gps.spoof.emulator.R;
import location.changer.fake.gps.spoof.emulator.activity.MockLocationActivity;

import app.analytics.Analytics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MapSettingsHolder dialog;

    public RatingChangeListener(MapSettingsHolder dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean b) {
        MapSettingsHolder dialog = this.dialog;
        // Making the bar an indicator stops the user from changing the rating after this first
        // pick.
        dialog.ratingBar.setIsIndicator(true);
        // The cast drops any fraction, e.g. 3.5 stars becomes 3 and takes the sorry branch.
        int stars = (int) ratingBar.getRating();
        MapSettingsHolder.updateRating(dialog, stars);
        // Only 4 and 5 get the thank-you text and background, and 5 logs its own event. Three or
        // fewer, including 0, get the sorry variant.
        if (stars > 3) {
            if (stars <= 5) {
                dialog.contentText.setText(R.string.thank_you);
                dialog.bgImage.setImageResource(R.mipmap.icon_rate_good_bg);
                if (stars == 5) {
                    Analytics.logDisplay("rating_5_star_thank_dialog_display");
                } else {
                    Analytics.logDisplay("rating_thank_dialog_display");
                }
            }
        } else {
            Analytics.logDisplay("rating_sorry_dialog_display");
            dialog.contentText.setText(R.string.sorry_for_the_bad_experience);
            dialog.bgImage.setImageResource(R.mipmap.icon_rate_bad_bg);
        }

        dialog.fingerAnimation.setVisibility(View.GONE);
        // The host is cast to MockLocationActivity, so any non-null host must be that activity.
        if (dialog.activity != null) {
            ((MockLocationActivity) dialog.activity).handleRatingClick(stars);
        }

    }
}
