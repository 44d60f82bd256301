// Stand-in for Play Billing's internal logger and response-code names (zzb).
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class zzb {
    private static final String[] NAMES = {"SERVICE_TIMEOUT", "FEATURE_NOT_SUPPORTED", "SERVICE_DISCONNECTED", "OK", "USER_CANCELED", "SERVICE_UNAVAILABLE", "BILLING_UNAVAILABLE", "ITEM_UNAVAILABLE", "DEVELOPER_ERROR", "ERROR", "ITEM_ALREADY_OWNED", "ITEM_NOT_OWNED", "NETWORK_ERROR"};

    public static String zzh(int code) {
        return code >= -3 && code < NAMES.length - 3 ? NAMES[code + 3] : String.valueOf(code);
    }

    public static void zzk(String tag, String msg) {
        Log.w(tag, msg);
    }
}
