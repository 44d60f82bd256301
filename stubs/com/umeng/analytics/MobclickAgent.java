// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): keeps what it is given.
package com.umeng.analytics;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static PageMode pageMode;
    public static final List<String> events = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) { pageMode = mode; }

    /**
     * Unlike Umeng, which reports the event, this stub only adds it to the events list.
     */
    public static synchronized void onEvent(Context context, String eventId, String label) {
        events.add(label == null ? eventId : eventId + "/" + label);
    }

    public static void onResume(android.content.Context context) {
    }

    public static void onPause(android.content.Context context) {
    }
}
