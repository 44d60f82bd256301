package compat;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** Full-screen ad windows on API 30+: content behind the system bars, which stay hidden until swiped in. */
public final class WindowUtils {
    public static void configureInsets(Window window) {
        window.setDecorFitsSystemWindows(false);
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }
}
