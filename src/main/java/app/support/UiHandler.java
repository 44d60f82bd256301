/*
 * A shared handler on the main looper, used to post work to the UI thread.
 */
package app.support;

import android.os.Handler;
import android.os.Looper;

public final class UiHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());
}
