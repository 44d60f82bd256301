/*
 * Runnable that initializes the Umeng SDK with its configured app key and channel, passing 1 and
 * an empty string for the last two arguments, and then applies the page collection mode given at
 * construction.
 */
package app.analytics;

import android.content.Context;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public final class AnalyticsTask implements Runnable {
    private final Context context;
    private final MobclickAgent.PageMode pageMode;

    public AnalyticsTask(Context context, MobclickAgent.PageMode pageMode) {
        this.context = context;
        this.pageMode = pageMode;
    }

    @Override
    public void run() {
        UMConfigure.init(context, UMConfigure.appKey, UMConfigure.channel, 1, "");
        MobclickAgent.setPageCollectionMode(pageMode);
    }
}
