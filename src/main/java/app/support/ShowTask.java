/*
 * Records the app's installer package as channel, or an empty string when no installer is known.
 */
package app.support;

import android.content.Context;

public final class ShowTask {
    public static String channel = "";
    public static String mainChannel = "";

    public static void load(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        channel = installer == null ? "" : installer;
    }
}
