package app.callbacks2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The rating dialog of the map screen (built by app.imageload.EventBridge): its views and host.
 */
public final class MapSettingsHolder extends Dialog {
    public boolean fullscreen;
    public ImageView bgImage;
    public TextView contentText;
    public RatingBar ratingBar;
    public TextView tapToRateText;
    public Button rateButton;
    public Button feedbackButton;
    public LottieAnimationView fingerAnimation;
    public LottieAnimationView starAnimation;
    public RatingHost activity;

    public MapSettingsHolder(Context context, int theme) {
        super(context, theme);
    }

    /** Once rated, more than 3 stars offer the store rating, else feedback. */
    public static void updateRating(MapSettingsHolder holder, int stars) {
        holder.tapToRateText.setVisibility(View.GONE);
        holder.rateButton.setVisibility(stars > 3 ? View.VISIBLE : View.GONE);
        holder.feedbackButton.setVisibility(stars > 3 ? View.GONE : View.VISIBLE);
    }
}
