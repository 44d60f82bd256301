package app.activity;

import android.content.Intent;

import androidx.annotation.IntRange;

/**
 * Interface for launching activities.
 */
public interface ActivityLauncher {

    /**
     * Starts an activity with the given intent.
     *
     * @param intent the intent to start
     */
    void startActivity(Intent intent);

    /**
     * Starts an activity for result with the given intent and request code.
     *
     * @param intent      the intent to start
     * @param requestCode the request code to identify the result
     */
    void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int requestCode);
}
