/*
 * Sends every event to both Firebase Analytics and Umeng. log takes an explicit context, while the
 * other methods use the static context. The one-argument form sends no parameters. The
 * two-argument form puts the value in a bundle under the event's own name and passes it to Umeng
 * as the label; for example, logEvent("share", "map") sends the bundle {share: "map"}. The
 * remaining helpers are aliases of these two.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.umeng.analytics.MobclickAgent;

public class Analytics {
    /**
     * Must be assigned before any method without a context argument runs, because those methods
     * pass it to both SDKs.
     */
    public static Context context;

    public static void log(Context ctx, String name, Bundle bundle) {
        FirebaseAnalytics.getInstance(ctx).a.zzy(name, bundle);
        MobclickAgent.onEvent(ctx, name, null);
    }

    public static void logEvent(String name) {
        FirebaseAnalytics.getInstance(context).a.zzy(name, null);
        MobclickAgent.onEvent(context, name, null);
    }

    public static void logEvent(String name, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(name, value);
        FirebaseAnalytics.getInstance(context).a.zzy(name, bundle);
        MobclickAgent.onEvent(context, name, value);
    }

    public static void logEventValue(String name, String value) { logEvent(name, value); }
    public static void logEventWithParam(String name, String value) { logEvent(name, value); }
    public static void logClick(String name, String value) { logEvent(name, value); }
    public static void logDisplay(String name) { logEvent(name); }
    public static void logAction(String name) { logEvent(name); }
}
