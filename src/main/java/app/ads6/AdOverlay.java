package app.ads6;

import android.app.Activity;

/** A view laid over the activity while an app-open ad shows. */
public interface AdOverlay {
    void attach(Activity activity);

    void show();

    void hide();
}
