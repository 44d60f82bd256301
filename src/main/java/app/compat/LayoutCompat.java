/*
 * Static wrappers that each make exactly one platform call: getting the AlarmManager, building a
 * WebMessage, or setting one StaticLayout.Builder option. Results and exceptions are those of the
 * underlying API.
 */
package app.compat;

import android.app.AlarmManager;
import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

public abstract class LayoutCompat {
    public static Object getAlarmManager(Context context) {
        // The class-based getSystemService returns null when the service is unavailable, and
        // callers must cast the Object result.
        return context.getSystemService(AlarmManager.class);
    }

    public static void noop() {

    }

    public static WebMessage createWebMessage(String str, WebMessagePort[] webMessagePortArr) {
        return new WebMessage(str, webMessagePortArr);
    }

    public static void setLineSpacing(StaticLayout.Builder builder, float f, float f2) {
        // The platform reads f as the added spacing and f2 as the line-height multiplier.
        builder.setLineSpacing(f, f2);
    }

    public static void setHyphenationFrequency(StaticLayout.Builder builder, int i) {
        builder.setHyphenationFrequency(i);
    }

    public static void setAlignment(StaticLayout.Builder builder, Layout.Alignment alignment) {
        builder.setAlignment(alignment);
    }

    public static void setEllipsize(StaticLayout.Builder builder, TextUtils.TruncateAt truncateAt) {
        builder.setEllipsize(truncateAt);
    }

    public static void setIncludePad(StaticLayout.Builder builder, boolean z) {
        builder.setIncludePad(z);
    }
}
