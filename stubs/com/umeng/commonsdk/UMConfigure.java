// Stand-in for Umeng common SDK (com.umeng.commonsdk.UMConfigure): keeps what it is given.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static String appKey, channel;
    public static boolean preInited, inited;

    public static void preInit(Context context, String key, String ch) {
        appKey = key;
        channel = ch;
        preInited = true;
    }

    public static void init(Context context, String key, String ch, int deviceType, String pushSecret) {
        appKey = key;
        channel = ch;
        inited = true;
    }
}
